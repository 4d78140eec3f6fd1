/*
 * Lets a vertical drag pull a header down from above the content or a footer up from below it,
 * then starts a refresh or a page load through a listener. dispatchTouchEvent turns drags into an
 * offset via onPulling and pullTo, which sets the indicator's translationY and hands the offset to
 * the wrapped content. On release, onPulled picks the next state. onState is where state changes:
 * it notifies the active indicator, calls the listener and starts Scroller animations that
 * computeScroll replays through pullTo. mIsHeader selects the end every step acts on, so it is set
 * before onState or onPulling runs.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import ezy.ui.pullrefresh.PullState.*
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Multiplier from finger travel to pull offset; at 1f the indicator follows the finger one
         * to one until onPulling caps it at maxHeight.
         */
        private var OFFSET_RATIO = 1f
    }

    protected var vPull: View? = null
    protected var vHeader: PullHeaderBase? = null
    protected var vFooter: PullFooterBase? = null
    /**
     * Set by addView from the first child PullWrapper.wrap accepts; it reports whether either end
     * can be pulled and receives every offset.
     */
    protected var mPull: IPull? = null
    /**
     * True while this layout owns the gesture; it makes both touch methods consume events and lets
     * ACTION_UP finish the pull.
     */
    private var mIsPulling = false
    private var mIsHeader = true
    private var mTouchSlop = 0
    /**
     * Gesture origin in raw screen coordinates; a Y of -1 means no origin yet.
     */
    internal var mStartX = 0f
    private var mStartY = 0f
    /**
     * Signed offset: positive pulls the header down, negative pulls the footer up.
     */
    private var mOffsetY = 0f
    private lateinit var mScroller: Scroller
    private var mState = NORMAL
    /**
     * Page number passed to onLoadMore; refresh sets it to 1 and each load-more pre-increments it,
     * so the first load-more asks for page 2.
     */
    private var mPage = 1
    private var mRefreshListener: OnRefreshListener? = null
    private var mIsRefreshEnabled = true
    private var mIsLoadMoreEnabled = false
    private var mIsAutoLoadMore = false
    private var mHasMoreData = false

    private fun autoLoadMore() {
        if (mIsAutoLoadMore && isFooterReady) {
            loadMore()
        }
    }

    /**
     * Called from the init block, so mScroller exists before computeScroll reads it.
     */
    private fun init(context: Context) {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mScroller = Scroller(context, AccelerateDecelerateInterpolator())
    }

    /**
     * Header and footer are found by type in any child order; vPull is set only when wrapping
     * returns non-null.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (mPull == null) {
            mPull = PullWrapper.wrap(child)
            mPull?.let { vPull = child }
        }
        if (vHeader == null && child is PullHeaderBase) {
            vHeader = child
        } else if (vFooter == null && child is PullFooterBase) {
            vFooter = child
        }
        super.addView(child, index, params)
    }

    /**
     * 撤消加载中，显示加载失败
     */
    fun failure() {
        // Only a running load can fail; onState then waits 1000 ms before sliding back, keeping
        // the failure view visible.
        if (mState == LOADING) {
            onState(FAILURE)
        }
    }

    /**
     * 完成刷新
     */
    fun finish() {
        if (mState == LOADING) {
            onState(NORMAL)
        }
    }

    /**
     * Each frame of a running scroll is applied through pullTo and another frame is requested
     * until startScrollTo's animation ends.
     */
    override fun computeScroll() {
        if (!mScroller.isFinished) {
            if (mScroller.computeScrollOffset()) {
                pullTo(mScroller.currY.toFloat())
                postInvalidateOnAnimation()
            }
        }
        super.computeScroll()
    }

    /**
     * A pull at either end needs that feature enabled, no load running, the indicator present and
     * the content reporting it is at that end.
     */
    private val isHeaderReady: Boolean
        get() = mIsRefreshEnabled && mState != LOADING && vHeader != null && mPull != null && mPull!!.isHeaderReady

    private val isFooterReady: Boolean
        get() = mIsLoadMoreEnabled && mState != LOADING && vFooter != null && mPull != null && mPull!!.isFooterReady

    /**
     * 加载更多
     */
    fun loadMore() {
        // Unlike pulling the footer, this needs no ready footer, only load-more enabled, no load
        // running and more data.
        if (mIsLoadMoreEnabled && mState != LOADING && mHasMoreData) {
            mIsHeader = false
            onState(LOADING)
        }
    }

    /**
     * Indicators sit just outside the bounds, so translationY slides them in: with height 800 and
     * a 120-high footer, it spans 800..920 and a translation of -120 shows it fully.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val h = height
        if (vHeader != null) {
            vHeader!!.layout(vHeader!!.left, -vHeader!!.measuredHeight, vHeader!!.right, 0)
        }
        if (vFooter != null) {
            vFooter!!.layout(vFooter!!.left, h, vFooter!!.right, h + vFooter!!.measuredHeight)
        }
    }

    /**
     * READY starts a load, except a footer pull with no more data, which snaps back; releasing
     * during LOADING returns to the loading position; any other state goes to NORMAL.
     */
    private fun onPulled() {
        when (mState) {
            READY -> if (!mIsHeader && !mHasMoreData) {
                onState(NORMAL)
            } else {
                onState(LOADING)
            }
            LOADING -> onReset()
            else -> onState(NORMAL)
        }
    }

    /**
     * Offset is the drag capped at maxHeight and signed by end. With contentHeight 100 and
     * maxHeight 200, a drag of 150 gives offset 150, ratio 1.5 and READY; a drag of 60 gives 0.6
     * and PULLING. A running load keeps its state.
     */
    private fun onPulling(delta: Float) {
        val indicator: IPullIndicator? = if (mIsHeader) vHeader else vFooter
        val direction = if (mIsHeader) 1f else -1f
        pullTo(direction * minOf(abs(delta), (indicator!!.maxHeight * 1f)))
        indicator.onPulling(abs(mOffsetY / indicator.contentHeight))
        if (mState != LOADING) {
            onState(if (direction * mOffsetY >= indicator.contentHeight) READY else PULLING)
        }
    }

    /**
     * While loading, the target is the indicator's content height (negative for the footer), so it
     * stays in view; otherwise the offset returns to 0.
     */
    private fun onReset() {
        if (mOffsetY == 0f && mState != LOADING) {
            return
        }
        if (mState == LOADING) {
            startScrollTo(if (mIsHeader) vHeader!!.contentHeight.toFloat() else -vFooter!!.contentHeight.toFloat())
        } else {
            startScrollTo(0f)
        }
    }

    /**
     * A repeated state is ignored, so the listener fires once per entry into LOADING.
     */
    private fun onState(newState: PullState) {
        if (mState == newState) {
            return
        }
        val oldState = mState
        mState = newState
        val indicator: IPullIndicator? = if (mIsHeader) vHeader else vFooter
        indicator!!.onState(newState)
        // Loading moves the indicator to its loading position, after a release or with no pull.
        if (newState == LOADING) onReset()
        when (newState) {
            // Leaving LOADING delays the slide back by 1000 ms; from other states it starts at
            // once.
            NORMAL -> if (LOADING == oldState) {
                postDelayed({ onReset() }, 1000)
            } else {
                onReset()
            }
            FAILURE -> if (LOADING == oldState) {
                postDelayed({ onReset() }, 1000)
            } else {
                onReset()
            }
            LOADING -> if (mRefreshListener == null) {
                return
            } else if (mIsHeader) {
                mPage = 1
                mRefreshListener!!.onRefresh()
            } else {
                mRefreshListener!!.onLoadMore(++mPage)
            }
            else -> {
            }
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        if (mIsRefreshEnabled && mState != LOADING) {
            mIsHeader = true
            onState(LOADING)
        }
    }

    fun setHasMoreData(hasMoreData: Boolean) {
        mHasMoreData = hasMoreData
    }

    fun setIsAutoLoadMore(isAutoLoadMore: Boolean) {
        mIsAutoLoadMore = isAutoLoadMore
    }

    fun setIsLoadMoreEnabled(isLoadMoreEnabled: Boolean) {
        mIsLoadMoreEnabled = isLoadMoreEnabled
    }

    fun setIsRefreshEnabled(isRefreshEnabled: Boolean) {
        mIsRefreshEnabled = isRefreshEnabled
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        mRefreshListener = listener
    }

    /**
     * Translation is applied only when the sign matches the active end, so neither indicator moves
     * past its laid-out edge; the wrapper always gets the raw offset.
     */
    private fun pullTo(offsetY: Float) {
        mOffsetY = offsetY
        if (mIsHeader) {
            if (vHeader != null && offsetY >= 0) {
                vHeader!!.translationY = offsetY
            }
        } else {
            if (vFooter != null && offsetY <= 0) {
                vFooter!!.translationY = offsetY
            }
        }
        mPull?.pullTo(mIsHeader, mOffsetY)
    }

    /**
     * Duration is the distance in pixels clamped to 300..600 ms: 50 px takes 300 ms, 450 px takes
     * 450 ms, 900 px takes 600 ms.
     */
    private fun startScrollTo(endY: Float) {
        val dy = endY - mOffsetY
        val duration = max(300, min(600, abs(dy).toInt()))
        mScroller.startScroll(0, mOffsetY.toInt(), 0, dy.toInt(), duration)
        postInvalidate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // With no pull target, while disabled or during a load, touches go straight to the
        // children.
        if (mPull == null || !isEnabled || mState == LOADING) {
            return super.dispatchTouchEvent(ev)
        }
        // The origin is reset on each down and, after an up, on the first event once an end is
        // ready, so a drag that starts mid-scroll counts from where pulling became possible.
        if ((mStartY == -1f || (ev.action == MotionEvent.ACTION_DOWN)) && (isHeaderReady || isFooterReady)) {
            mStartX = ev.rawX
            mStartY = ev.rawY
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> mIsPulling = false
            MotionEvent.ACTION_MOVE -> {
                val moveX = (ev.rawX - mStartX).toInt()
                val moveY = (ev.rawY - mStartY).toInt()
                // Scrolling up at the bottom loads more at once when auto load-more is on.
                if (moveY < 0) autoLoadMore()
                // Only mostly vertical moves pull; switching ends mid-gesture first resets the old
                // end. Sideways moves are still consumed once a pull has started.
                if (abs(moveX) <= abs(moveY)) {
                    if (moveY > 0 && isHeaderReady) {
                        if (!mIsHeader) {
                            onReset()
                        }
                        mIsPulling = true
                        mIsHeader = true
                        onPulling(moveY * OFFSET_RATIO)
                        return true
                    } else if (moveY < 0 && isFooterReady) {
                        if (mIsHeader) {
                            onReset()
                        }
                        mIsPulling = true
                        mIsHeader = false
                        onPulling(moveY * OFFSET_RATIO)
                        return true
                    }
                    mIsPulling = false
                    return super.dispatchTouchEvent(ev)
                } else {
                    return mIsPulling || super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing the origin makes the next gesture pick a fresh one.
                mStartY = -1f
                if (mIsPulling) {
                    mIsPulling = false
                    onPulled()
                    return true
                }
            }
        }
        return mIsPulling || super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming ACTION_DOWN keeps MOVE events coming here, so a pull can start even when no
        // child handles the down.
        return if (isEnabled && mPull != null && event.action == MotionEvent.ACTION_DOWN) {
            true
        } else mIsPulling || super.onTouchEvent(event)
    }

    interface OnRefreshListener {
        /**
         * 刷新
         */
        fun onRefresh()

        /**
         * 加载更多
         */
        fun onLoadMore(index: Int)
    }

    /* Creator */
    init {
        init(context)
    }
}
