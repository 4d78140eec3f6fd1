/*
 * DiffUtil callback comparing an adapter's current items with a new list. The caller's matcher
 * decides item identity, and equals decides unchanged contents.
 */
package me.dradalin.framework.util

import androidx.recyclerview.widget.DiffUtil
import ezy.ui.recycleview.adapter.ItemAdapter

class DiffCallback(
        private val oldAdapter: ItemAdapter,
        private val itemsMatcher: (Any?, Any?) -> Boolean,
        private val newList: List<Any?>
) : DiffUtil.Callback() {

    /**
     * The old list is read live from the adapter, so its items must stay unchanged until the diff
     * finishes.
     */
    override fun getOldListSize() = oldAdapter.items.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            itemsMatcher(oldAdapter.items[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldAdapter.items[oldItemPosition] == newList[newItemPosition]
}
