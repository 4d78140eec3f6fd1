/*
 * Footer view for loading more items: a status text above an indeterminate spinner, stacked
 * vertically and centred horizontally. The view sizes itself to full width and a fixed 60 dp
 * height. vText and vLoading expose the two children, so callers can set the message and show or
 * hide the spinner.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

class DefaultLoadMoreView constructor(context: Context) : LinearLayoutCompat(context) {
    private val textView: TextView
    private val progressBar: ProgressBar

    init {
        textView = TextView(context)
        progressBar = ProgressBar(context)

        layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (60 * resources.displayMetrics.density).toInt(),
                Gravity.CENTER
        )
        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        textView.apply {
            gravity = Gravity.CENTER
            setTextSize(12f)
        }
        // Indeterminate, so it only spins and shows no progress amount.
        progressBar.isIndeterminate = true

        // Text and progress bar are stacked vertically and centred horizontally; the text takes
        // the height the progress bar leaves.
        addView(textView, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                0,
                1f
        ))
        addView(progressBar, LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ))
    }

    /**
     * Read-only accessors for the private children.
     */
    val vText: TextView get() = textView
    val vLoading: ProgressBar get() = progressBar

}
