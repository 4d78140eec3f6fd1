/*
 * Adapts a RecyclerView, list view or ScrollView to IPull; any other view cannot be a pull target.
 */
package ezy.ui.pullrefresh

import android.view.View
import android.widget.AbsListView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView

object PullWrapper {

    /**
     * 可滚动的列表视图才能作为拉动目标，其它视图返回 null
     */
    fun wrap(child: View): IPull? = when (child) {
        is RecyclerView, is AbsListView, is ScrollView -> ScrollablePull(child)
        else -> null
    }

    private class ScrollablePull(private val view: View) : IPull {
        /**
         * canScrollVertically(-1) is false only when no content remains above; the footer check
         * uses 1 for the bottom.
         */
        override val isHeaderReady: Boolean get() = !view.canScrollVertically(-1)
        override val isFooterReady: Boolean get() = !view.canScrollVertically(1)

        override fun pullTo(isHeader: Boolean, offsetY: Float) {
            // The whole view is shifted by translationY, and its scroll position does not change.
            view.translationY = offsetY
        }
    }
}
