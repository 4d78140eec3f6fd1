/*
 * Pull-to-refresh header built as a vertical linear layout: a weighted space, a looping Lottie
 * animation and a status line. The refresh layout drives it through the RefreshHeader callbacks.
 * onStateChanged sets the prompt text for pulling, release and refreshing. onFinish writes the
 * success or failure text and holds it for half a second. The drag, move and colour callbacks are
 * left empty, so only those two callbacks change what is shown.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.util.DensityUtil
import me.dradalin.framework.R

class CustomHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), RefreshHeader {

    private var animationView: LottieAnimationView
    private var textView: TextView

    init {
        animationView = LottieAnimationView(context)
        textView = AppCompatTextView(context)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.CustomHeader)
        // Falls back to an opaque grey when the attribute is not set.
        val textColor = ta.getColor(R.styleable.CustomHeader_android_textColor, 0xFF999999.toInt())
        // The typed array must be recycled once the colour is read.
        ta.recycle()

        gravity = Gravity.CENTER
        orientation = LinearLayoutCompat.VERTICAL

        animationView.adjustViewBounds = true
        animationView.setAnimation("anim/refresh.json")
        animationView.loop(true)
        // The animation starts at construction and loops regardless of refresh state.
        animationView.playAnimation()

        textView.setTextColor(textColor)
        textView.setTextSize(12f)

        // A zero-height space with weight 1 takes any spare height, so the animation and text stay
        // at the bottom edge while the header grows.
        addView(Space(context), LayoutParams(1, 0, 1f))
        // 25 dp square; at density 2 that is 50 px.
        addView(animationView, LayoutParams(DensityUtil.dp2px(25f), DensityUtil.dp2px(25f))
                .apply {
                    bottomMargin = DensityUtil.dp2px(10f)
                })
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                .apply {
                    bottomMargin = DensityUtil.dp2px(20f)
                })
        // Keeps the header at least 120 dp tall, which is room for the 25 dp icon, 30 dp of
        // margins and the text.
        minimumHeight = DensityUtil.dp2px(120f)
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun onReleased(layout: RefreshLayout, offset: Int, height: Int) {
    }

    /**
     * 获取真实视图（必须返回，不能为null）
     *
     * @return 真实的视图
     */
    override fun getView(): CustomHeader {
        // The header is its own view.
        return this
    }

    /**
     * 获取变换方式
     *
     * @return 变换方式
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        // Scale style means the header is resized with the pull rather than moved.
        return SpinnerStyle.Scale
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    /**
     * Sets "refresh complete" on success and "refresh failed" otherwise.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            textView.text = "刷新完成"
        } else {
            textView.text = "刷新失败"
        }
        // Tells the refresh layout to hold the finished state for 500 ms before closing.
        return 500
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // None and PullDownToRefresh both show "pull down to start refresh". ReleaseToRefresh
        // shows "release to refresh now" and Refreshing shows "refreshing". Other states leave the
        // text unchanged, so the result text from onFinish stays up.
        when (newState) {
            RefreshState.None -> {
                textView.text = "下拉开始刷新"
            }
            RefreshState.PullDownToRefresh -> {
                textView.text = "下拉开始刷新"
            }
            RefreshState.ReleaseToRefresh -> {
                textView.text = "释放立即刷新"
            }
            RefreshState.Refreshing -> {
                textView.text = "正在刷新"
            }
            else -> {
            }
        }

    }
}
