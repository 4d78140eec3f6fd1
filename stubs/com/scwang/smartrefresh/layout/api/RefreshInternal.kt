// Working replacement for SmartRefreshLayout 1.x's RefreshInternal: the callbacks a header or footer gets.
package com.scwang.smartrefresh.layout.api

import android.view.View
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

interface RefreshInternal {
    /** The view the layout adds and moves. */
    fun getView(): View

    fun getSpinnerStyle(): SpinnerStyle

    fun setPrimaryColors(vararg colors: Int)

    fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int)

    fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int)

    fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)

    fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int)

    /** Returns how long (ms) the finished state stays shown. */
    fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int

    fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int)

    fun isSupportHorizontalDrag(): Boolean

    fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState)
}
