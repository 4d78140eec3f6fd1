/*
 * A FrameLayout that caps its incoming measure spec sizes at an optional maximum width and height
 * before normal FrameLayout measuring runs. The limits come from the order_maxWidth and
 * order_maxHeight attributes in pixels, with -1 meaning no limit. onMeasure passes each spec size
 * through clampWidth or clampHeight and rebuilds the spec with the original mode.
 */
package com.syvivik.app.modules.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.syvivik.app.modules.main.R

class LimitFrameLayout : FrameLayout {

    /**
     * Pixel limits. Only the exact value -1f turns a limit off, and new values are read on the
     * next measure pass.
     */
    var maxHeight = -1f
    var maxWidth = -1f

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    @SuppressLint("CustomViewStyleable")
    private fun loadAttributes(attrs: AttributeSet?) {
        // getDimension converts the value to pixels; a missing attribute leaves the -1f default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.order_LimitLayout)

        maxHeight = typedArray.getDimension(R.styleable.order_LimitLayout_order_maxHeight, -1f)
        maxWidth = typedArray.getDimension(R.styleable.order_LimitLayout_order_maxWidth, -1f)
        typedArray.recycle()
    }

    /**
     * A spec size at or above a valid maxHeight is cut to maxHeight, truncated to Int. Otherwise,
     * and also when there is no limit, the larger of the spec size and minimumHeight is used.
     * Example with maxHeight 300f and minimumHeight 50: 500 gives 300, 120 gives 120, and 20 gives
     * 50.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun clampHeight(measuredHeight: Int): Int {

        val clampHeight: Int
        val minimumHeight = minimumHeight
        if (-1f == maxHeight) {
            // 处理最大高度无效的情况
            if (minimumHeight < measuredHeight) {
                clampHeight = measuredHeight
            } else {
                clampHeight = minimumHeight
            }
            return clampHeight
        }

        // 处理最大高度有效的情况
        if (measuredHeight >= maxHeight) {
            return maxHeight.toInt()
        }

        if (minimumHeight < measuredHeight) {
            clampHeight = measuredHeight
        } else {
            clampHeight = minimumHeight
        }
        return clampHeight
    }

    /**
     * Same rule as clampHeight, using maxWidth and minimumWidth.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun clampWidth(measuredWidth: Int): Int {

        val minimumWidth = minimumWidth
        val clampWidth: Int
        if (-1f == maxWidth) {
            // 处理最大宽度无效的情况
            if (minimumWidth < measuredWidth) {
                clampWidth = measuredWidth
            } else {
                clampWidth = minimumWidth
            }
            return clampWidth
        }

        // 处理最大宽度有效的情况
        if (measuredWidth >= maxWidth) {
            return maxWidth.toInt()
        }

        if (minimumWidth < measuredWidth) {
            clampWidth = measuredWidth
        } else {
            clampWidth = minimumWidth
        }
        return clampWidth
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)


        val clampWidth = clampWidth(widthSpecSize)
        val clampHeight = clampHeight(heightSpecSize)

        // Only the size changes and the parent's mode is kept, so an EXACTLY spec of 500 becomes
        // EXACTLY 300 under a 300 limit.
        val spec_height = MeasureSpec.makeMeasureSpec(clampHeight, heightSpecMode)
        val spec_width = MeasureSpec.makeMeasureSpec(clampWidth, widthSpecMode)
        super.onMeasure(spec_width, spec_height)
    }
}
