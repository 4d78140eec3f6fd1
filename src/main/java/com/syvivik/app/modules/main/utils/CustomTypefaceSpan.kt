/*
 * Sets the given typeface on the paint for both measuring and drawing, so the measured width
 * matches the drawn glyphs.
 */
package com.syvivik.app.modules.main.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }

}
