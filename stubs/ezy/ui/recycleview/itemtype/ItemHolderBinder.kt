// Working replacement for ezy.ui.recycleview's binder (not served): binds one item to its holder.
package ezy.ui.recycleview.itemtype

fun interface ItemHolderBinder<T, H> {
    fun bind(holder: H, data: T)
}
