/*
 * Wraps one full-width PopupWindow, created in init, that show toggles: a call while it is visible
 * dismisses it, and otherwise it adds a backdrop and positions the popup by ShowStyle. UP reveals
 * the caller's shadowView and drops the popup under the anchor; the other styles dim the whole
 * activity window instead. The dismiss listener undoes whichever backdrop was applied, so closing
 * by an outside touch or by dismiss restores the screen.
 */
package com.syvivik.app.modules.main.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

class PopupWindowDialog(animationStyle: Int, outDismiss: Boolean, private val showStyle: ShowStyle, private val activity: Activity, shadowView: View?) {
    private var contentView: View? = null// 内容视图
    private var shadowView: View? = null
    private var popupWindow: PopupWindow? = null
    private fun initPopupWindow(animationStyle: Int, outDismiss: Boolean) {
        if (popupWindow == null) {
            // 如果弹出窗口未初始化，则创建一个新的弹出窗口
            popupWindow = PopupWindow()
            // 设置弹出窗口的高度和宽度
            popupWindow!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
            // 设置弹出窗口的背景颜色
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置点击外部时弹出窗口是否消失
            popupWindow!!.isOutsideTouchable = outDismiss
            // 设置弹出窗口的动画样式
            popupWindow!!.animationStyle = animationStyle
            // The lambda reads the shadowView property when it fires, so the assignment made after
            // initPopupWindow in init is still seen.
            popupWindow!!.setOnDismissListener {
                if (showStyle == ShowStyle.UP) shadowView?.visibility = View.GONE else restoreWindowAlpha()
                contentView?.isEnabled = true
            }
        }
    }

    /**
     * Reverses dimWindow by restoring full opacity and clearing the dim flag; the dismiss listener
     * calls it for styles other than UP.
     */
    private fun restoreWindowAlpha() {
        val window = activity.window
        val lp = window.attributes
        lp.alpha = 1.0f
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    private fun dimWindow() {
        // 获取当前窗口
        val window = activity.window
        // 获取当前窗口的属性
        val lp = window.attributes
        // 设置窗口的透明度
        lp.alpha = 0.6f
        // 为窗口添加背景变暗标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // 将更改后的属性应用到当前窗口
        window.attributes = lp
    }

    /**
     * popupWindow is created in init and never set back to null, so the non-null assertion holds
     * for any constructed instance.
     */
    fun isShowing(): Boolean {
        return popupWindow!!.isShowing
    }

    /**
     * Places the content right-aligned to the screen and just below the anchor, or just above it
     * when the space below is smaller than the content's height. Example: with screen height 2000,
     * anchor top at 1700, anchor height 100 and content 300 high, 200 pixels remain below, so y
     * becomes 1700 - 300 = 1400.
     */
    private fun calculateOffset(anchorView: View, contentView: View): IntArray {
        val offset = IntArray(2)

        // 获取锚点视图的位置信息
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val anchorViewHeight = anchorView.height
        val screenHeight = getScreenHeight(anchorView.context)
        val screenWidth = getScreenWidth(anchorView.context)
        // 测量内容视图的尺寸
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val contentViewHeight = contentView.measuredHeight
        val contentViewWidth = contentView.measuredWidth

        // 判断是否需要向上偏移
        if (screenHeight - location[1] - anchorViewHeight < contentViewHeight) {
            offset[0] = screenWidth - contentViewWidth
            offset[1] = location[1] - contentViewHeight
        } else {
            offset[0] = screenWidth - contentViewWidth
            offset[1] = location[1] + anchorViewHeight
        }
        return offset
    }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Calling show on a visible popup closes it instead of showing it again. TOP needs a non-null
     * anchor and content for the offset maths, while UP and DOWM pass anchorView straight to the
     * PopupWindow.
     */
    fun show(content: View?, anchorView: View?) {
        popupWindow!!.contentView = content // 设置弹出窗口的内容视图

        if (popupWindow!!.isShowing) { // 如果弹出窗口正在显示，则关闭它
            popupWindow!!.dismiss()
        } else {
            if (showStyle == ShowStyle.UP) shadowView?.visibility = View.VISIBLE else dimWindow() // 将窗口设置为暗淡显示
            when (showStyle) {
                ShowStyle.TOP -> {
                    val offsets = calculateOffset(anchorView!!, content!!)
                    popupWindow!!.showAtLocation(anchorView, Gravity.TOP, offsets[0], offsets[1])
                }
                ShowStyle.UP -> popupWindow!!.showAsDropDown(anchorView) // 在锚点视图下方显示弹出窗口
                ShowStyle.DOWM -> popupWindow!!.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0) // 显示在底部
            }
        }
    }

    private fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * The init block follows the property declarations, so popupWindow = null has already run and
     * the window created here is not overwritten.
     */
    init {
        initPopupWindow(animationStyle, outDismiss)
        this.shadowView = shadowView
    }

    fun dismiss() {
        // 如果弹出窗口正在显示，则将其隐藏
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    enum class ShowStyle {
        UP, DOWM, TOP
    }
}
