// Working replacement for ezy.ui.recycleview's ItemType (not served): the holder class, row layout and binder of one kind of item.
package ezy.ui.recycleview.itemtype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemType<T, H : RecyclerView.ViewHolder>(
    private val holderClass: Class<H>,
    private val layoutId: Int,
    dataClass: Class<T>,
    stableId: Long,
    private val binder: ItemHolderBinder<T, H>
) {
    fun createHolder(parent: ViewGroup): H =
        holderClass.getConstructor(android.view.View::class.java)
            .newInstance(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    fun bind(holder: H, data: T) = binder.bind(holder, data)

    companion object {
        @JvmStatic
        fun <T, H : RecyclerView.ViewHolder> of(holderClass: Class<H>, layoutId: Int, dataClass: Class<T>, stableId: Long, binder: ItemHolderBinder<T, H>) =
            ItemType(holderClass, layoutId, dataClass, stableId, binder)
    }
}
