/*
 * Tests the points history list: paging of 10 records at a time with load-more, pull-to-refresh,
 * and a year picker popup. open first creates share records through PointsSession and then builds
 * the activity. scrollDown scrolls to the last item and waits for both the row count and the
 * load-more status. The pull is made from raw touch events, and the refresh listener is called
 * through reflection.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.PointsHistoryAdapter
import com.syvivik.app.modules.main.utils.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PointsHistoryActivityTest {
    private lateinit var s: PointsSession

    @Before fun setUp() { s = PointsSession() }
    @After fun tearDown() = s.close()

    private fun open(records: Int): PointsHistoryActivity {
        // Each record is a Facebook share worth 10 points.
        s.share("facebook", records)
        return Robolectric.buildActivity(PointsHistoryActivity::class.java).setup().get()
    }

    private val PointsHistoryActivity.list get() = findViewById<RecyclerView>(R.id.rv_points_history)
    private val PointsHistoryActivity.rows get() = (list.adapter as PointsHistoryAdapter).data

    /** Scrolls to the end of the list, as a user does to load more. */
    private fun PointsHistoryActivity.scrollDown(rows: Int, status: LoadMoreStatus) {
        // Reaching the last item triggers the adapter's load-more.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { this.rows.size == rows && (list.adapter as PointsHistoryAdapter).loadMoreModule.loadMoreStatus == status }
    }

    private fun touch(target: View, action: Int, y: Float) = SystemClock.uptimeMillis().let {
        // The down time and the event time are the same instant, and x is fixed at 100.
        target.dispatchTouchEvent(MotionEvent.obtain(it, it, action, 100f, y, 0))
    }

    @Test fun pagesRefreshesAndPicksYear() {
        // With 12 records the first page holds 10 rows, and the second page holds 2, which ends
        // paging.
        val a = open(12)
        waitFor { a.rows.size == 10 }
        assertEquals(DateUtils.getCurrentYear(), a.findViewById<TextView>(R.id.tv_year).text.toString())
        val row = a.list.getChildAt(0)
        assertEquals("Shared on Facebook", row.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("+10", row.findViewById<TextView>(R.id.tv_points).text.toString())
        a.scrollDown(12, LoadMoreStatus.End)
        a.list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()

        val srl = a.findViewById<SwipeRefreshLayout>(R.id.srl_points_history)
        // A press at y 10 dragged down to y 800 pulls far enough to start refreshing.
        touch(srl, MotionEvent.ACTION_DOWN, 10f)
        listOf(100f, 400f, 800f).forEach { touch(srl, MotionEvent.ACTION_MOVE, it) }
        touch(srl, MotionEvent.ACTION_UP, 800f)
        assertTrue(srl.isRefreshing)
        // The layout calls its listener when the spinner's animation ends; Robolectric draws no frames to end it.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A refresh reloads only the first page, so the list drops back to 10 rows.
        waitFor { a.rows.size == 10 && !srl.isRefreshing }
        a.scrollDown(12, LoadMoreStatus.End)
        a.list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()

        a.findViewById<View>(R.id.layout_points_exchange).performClick()
        val popup = shadowOf(a.application).latestPopupWindow
        assertTrue(popup.isShowing)
        assertFalse(a.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0)))
        shadowOf(Looper.getMainLooper()).idle()
        val years = popup.contentView.findViewById<RecyclerView>(R.id.rc_popup_view)
        assertEquals("2021", (years.getChildAt(0).findViewById<TextView>(R.id.tv_popup_content)).text.toString())
        // Choosing a year and then pressing cancel keeps the current year and all 12 rows.
        years.getChildAt(1).performClick()
        popup.contentView.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(popup.isShowing)
        assertEquals(DateUtils.getCurrentYear(), a.findViewById<TextView>(R.id.tv_year).text.toString())
        assertEquals(12, a.rows.size)

        SystemClock.sleep(1000)
        a.findViewById<View>(R.id.layout_points_exchange).performClick()
        years.getChildAt(1).performClick()
        // Confirming the second year switches to 2020, which has no records, so the list becomes
        // empty.
        popup.contentView.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("2020", a.findViewById<TextView>(R.id.tv_year).text.toString())
        assertTrue(a.rows.isEmpty())
    }

    @Test fun emptyPageAfterFullPagesEndsPaging() {
        // With 20 records the second page is full, so loading ends as Complete; the next load
        // returns nothing and sets End.
        val a = open(20)
        waitFor { a.rows.size == 10 }
        a.scrollDown(20, LoadMoreStatus.Complete)
        a.scrollDown(20, LoadMoreStatus.End)
    }
}
