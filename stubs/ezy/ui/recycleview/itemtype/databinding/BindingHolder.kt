// Working replacement for ezy.ui.recycleview's BindingHolder (not served): a holder whose row is a data-binding layout.
package ezy.ui.recycleview.itemtype.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewDataBinding? = DataBindingUtil.bind(itemView)
}
