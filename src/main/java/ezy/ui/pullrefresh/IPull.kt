/*
 * Contract for a view that can be pulled past its top or bottom edge.
 */
package ezy.ui.pullrefresh

/**
 * 可拉动的内容视图
 */
interface IPull {
    /** 内容已在顶部，可下拉刷新 */
    val isHeaderReady: Boolean

    /** 内容已在底部，可上拉加载 */
    val isFooterReady: Boolean

    fun pullTo(isHeader: Boolean, offsetY: Float)
}
