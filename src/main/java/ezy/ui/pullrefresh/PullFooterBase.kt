/*
 * Footer base whose measured height is the release distance and twice that height is the pull
 * limit; e.g. 60 px allows 120 px. Both are 0 before measurement.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PullFooterBase @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), IPullIndicator {
    override val contentHeight: Int get() = measuredHeight
    override val maxHeight: Int get() = measuredHeight * 2
}
