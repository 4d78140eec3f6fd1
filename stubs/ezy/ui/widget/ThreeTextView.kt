// Stands in for ezy.ui.widget.ThreeTextView of the ezy ui library; working replacement.
package ezy.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView with three texts: its own text is the body, and a title (at the start) and a desc
 * (at the end) share one line drawn above the body.
 */
open class ThreeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var title: CharSequence? = null
        private set
    var desc: String? = null
        private set

    fun setTitleText(text: CharSequence) {
        title = text
        requestLayout()
        invalidate()
    }

    fun setDescText(text: String?) {
        desc = text
        requestLayout()
        invalidate()
    }

    private fun hasTopLine() = !title.isNullOrEmpty() || !desc.isNullOrEmpty()

    // The top line's room, taken above the body text.
    override fun getCompoundPaddingTop(): Int =
        super.getCompoundPaddingTop() + if (hasTopLine()) lineHeight else 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = super.getCompoundPaddingTop() - paint.fontMetrics.ascent
        title?.let { canvas.drawText(it, 0, it.length, compoundPaddingLeft.toFloat(), y, paint) }
        desc?.let { canvas.drawText(it, width - compoundPaddingRight - paint.measureText(it), y, paint) }
    }
}
