/*
 * Robolectric tests for PullRefreshLayout gestures. The layout holds a 100px header, a
 * RecyclerView and a 100px footer, measured at 1000x2000. Synthetic touch sequences pull it down
 * or up. Header and Footer record every PullState they receive, and the listener counts refreshes
 * and records load-more page indexes. The settle helper runs the main looper and then calls
 * computeScroll, because without drawing, the scroll animation would never advance.
 */
package ezy.ui.pullrefresh

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PullRefreshLayoutTest {

    /**
     * Only the states are recorded. Pull progress is ignored.
     */
    class Header(context: Context) : PullHeaderBase(context) {
        val states = mutableListOf<PullState>()
        override fun onPulling(progress: Float) {}
        override fun onState(state: PullState) { states += state }
    }

    class Footer(context: Context) : PullFooterBase(context) {
        val states = mutableListOf<PullState>()
        override fun onPulling(progress: Float) {}
        override fun onState(state: PullState) { states += state }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val layout = PullRefreshLayout(context)
    private val header = Header(context)
    private val footer = Footer(context)
    private var refreshes = 0
    private val pages = mutableListOf<Int>()

    @Before
    fun setUp() {
        // Children go in the order header, content, footer, and the test depends on it. The 100px
        // height is the distance a pull must exceed.
        layout.addView(header, FrameLayout.LayoutParams(MATCH_PARENT, 100))
        layout.addView(RecyclerView(context), FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        layout.addView(footer, FrameLayout.LayoutParams(MATCH_PARENT, 100))
        layout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() { refreshes++ }
            override fun onLoadMore(index: Int) { pages += index }
        })
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 1000, 2000)
    }

    private fun touch(action: Int, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Every event uses x 500 and the same down and event time. Only the action and y vary.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 500f, y, 0))
    }

    /**
     * A positive dy pulls the header down, and a negative dy pulls the footer up.
     */
    private fun pull(dy: Float) {
        touch(MotionEvent.ACTION_DOWN, 1000f)
        touch(MotionEvent.ACTION_MOVE, 1000f + dy)
        touch(MotionEvent.ACTION_UP, 1000f + dy)
    }

    @Test
    fun pullDownRefreshesThenPullUpLoadsNextPages() {
        // 150 exceeds the 100px header, so the release starts a refresh and leaves the header
        // LOADING until finish.
        pull(150f)
        assertEquals(1, refreshes)
        assertEquals(PullState.LOADING, header.states.last())
        layout.finish()
        assertEquals(PullState.NORMAL, header.states.last())

        layout.setIsLoadMoreEnabled(true)
        layout.setHasMoreData(true)
        // Load-more indexes start at 2 and go up by one per load, so two loads give [2, 3].
        pull(-150f)
        layout.finish()
        pull(-150f)
        assertEquals(listOf(2, 3), pages)
        // failure after a load leaves the footer in FAILURE.
        layout.failure()
        assertEquals(PullState.FAILURE, footer.states.last())
    }

    @Test
    fun pullShorterThanHeaderGoesBackToNormal() {
        // 50 is under the header height, so the state goes PULLING and then straight back to
        // NORMAL with no refresh.
        pull(50f)
        assertEquals(0, refreshes)
        assertEquals(listOf(PullState.PULLING, PullState.NORMAL), header.states)
    }

    @Test
    fun noSecondRefreshWhileLoading() {
        pull(150f)
        // While a refresh is loading, both a second pull and a refresh call are ignored.
        pull(150f)
        layout.refresh()
        assertEquals(1, refreshes)
    }

    @Test
    fun footerReleaseWithNoMoreDataGoesBackToNormal() {
        // hasMoreData was never set, so a footer release reaches READY and then drops back to
        // NORMAL with no load.
        layout.setIsLoadMoreEnabled(true)
        pull(-150f)
        assertEquals(emptyList<Int>(), pages)
        assertEquals(listOf(PullState.READY, PullState.NORMAL), footer.states)
    }

    private fun settle(ms: Long) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
        // The layout is never drawn here, so computeScroll is called directly to apply the
        // scroller position.
        layout.computeScroll()
    }

    @Test
    fun loadingMovesTheIndicatorToItsLoadingPosition() {
        layout.setIsLoadMoreEnabled(true)
        layout.setHasMoreData(true)
        pull(-180f)
        settle(700)
        // While loading, the footer rests at minus its 100px height, the mirror of the header's
        // +100.
        assertEquals(-100f, footer.translationY)

        layout.finish()
        // Two settles give the footer time to return before refresh is called.
        settle(1000)
        settle(700)
        layout.refresh()
        settle(700)
        assertEquals(100f, header.translationY)
    }

    @Test
    fun autoLoadMoreLoadsOnScrollingUpWithoutARelease() {
        layout.setIsLoadMoreEnabled(true)
        layout.setHasMoreData(true)
        layout.setIsAutoLoadMore(true)
        // With auto load-more on, a 10px upward move loads page 2 before any ACTION_UP.
        touch(MotionEvent.ACTION_DOWN, 1000f)
        touch(MotionEvent.ACTION_MOVE, 990f)
        assertEquals(listOf(2), pages)
    }
}
