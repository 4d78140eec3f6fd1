/*
 * Contract for a header or footer that sizes the pull and shows its state.
 */
package ezy.ui.pullrefresh

/**
 * 下拉/上拉指示器
 */
interface IPullIndicator {
    /** 最大拉动距离 */
    val maxHeight: Int

    /** 内容高度，拉过此高度即可释放 */
    val contentHeight: Int

    fun onPulling(progress: Float)

    fun onState(state: PullState)
}
