// Working replacement for ezy.ui.recycleview's SingleTypeAdapter (not served): a list of items of one ItemType.
package ezy.ui.recycleview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ezy.ui.recycleview.itemtype.ItemType

class SingleTypeAdapter<T, H : RecyclerView.ViewHolder>(private val type: ItemType<T, H>) : RecyclerView.Adapter<H>() {
    val items: MutableList<T> = mutableListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H = type.createHolder(parent)

    override fun onBindViewHolder(holder: H, position: Int) = type.bind(holder, items[position])
}
