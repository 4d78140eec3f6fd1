// Working replacement for ezy's CenteredTitleBar (not served): an androidx Toolbar whose title is centred.
package ezy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class CenteredTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Toolbar(context, attrs) {

    /** The title goes to a centred TextView (made on first use, also while Toolbar reads app:title). */
    override fun setTitle(title: CharSequence?) {
        val view = findViewWithTag<TextView>(TAG) ?: TextView(context).also {
            it.tag = TAG
            it.textSize = 18f
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.text = title
    }

    override fun getTitle(): CharSequence? = findViewWithTag<TextView>(TAG)?.text

    private companion object {
        const val TAG = "centered_title"
    }
}
