/*
 * All drawing happens in onDraw, which also schedules its own next pass, so the view keeps
 * animating while it has a non-zero size. The only state kept between passes is the scan line's
 * offset inside the square.
 */
package me.dradalin.framework.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Dims the preview outside a centred square frame and sweeps a scan line through it.
 */
class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * Black with alpha 0x80, about half opaque.
     */
    private val mask = Paint().apply { color = 0x80000000.toInt() }
    private val frame = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        // Two density-independent pixels, converted to screen pixels.
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private var line = 0f

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // The square takes 65% of the shorter edge; a 1080×1920 view gives a size of 702, left 189
        // and top 609.
        val size = minOf(w, h) * 0.65f
        val left = (w - size) / 2
        val top = (h - size) / 2
        // The top and bottom bands span the full width, and the side bands span only the square's
        // height, so no area is darkened twice.
        canvas.drawRect(0f, 0f, w, top, mask)
        canvas.drawRect(0f, top + size, w, h, mask)
        canvas.drawRect(0f, top, left, top + size, mask)
        canvas.drawRect(left + size, top, w, top + size, mask)
        canvas.drawRect(left, top, left + size, top + size, frame)
        // The guard skips a zero-size view, where the modulo by size would give NaN and there is
        // nothing to animate.
        if (size > 0) {
            // Each pass moves the line down 1/60 of the side and wraps it to the top with %, so
            // one sweep takes about 60 passes of 20 ms, roughly 1.2 s.
            line = (line + size / 60) % size
            canvas.drawLine(left, top + line, left + size, top + line, frame)
            // This delayed invalidate drives the sweep: each drawn frame asks for the next one.
            postInvalidateDelayed(20)
        }
    }
}
