// Working replacement for ezy.ui.recycleview.adapter.ItemAdapter: an adapter over a list of items.
package ezy.ui.recycleview.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount() = items.size
}
