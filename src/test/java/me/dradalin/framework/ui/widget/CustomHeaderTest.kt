/*
 * Checks CustomHeader under Robolectric. Each state change or finish call is sent with a bare
 * RefreshLayout, and the prompt is read back from the header's only TextView child. The last test
 * checks what the header reports about itself to the refresh layout.
 */
package me.dradalin.framework.ui.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomHeaderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val header = CustomHeader(context)
    /**
     * Overrides nothing. The tests only hand it to the header as the layout argument of its
     * callbacks.
     */
    private val layout = object : RefreshLayout {}

    private fun label(): TextView {
        val group = header as ViewGroup
        // single() fails the test unless exactly one direct child is a TextView, so the prompt
        // label is found without an id.
        return (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>().single()
    }

    private fun stateText(state: RefreshState): String {
        // The old state is always None, so only the new state picks the prompt.
        header.onStateChanged(layout, RefreshState.None, state)
        return label().text.toString()
    }

    @Test
    fun stateChangesSetThePrompt() {
        assertEquals("下拉开始刷新", stateText(RefreshState.None))
        assertEquals("释放立即刷新", stateText(RefreshState.ReleaseToRefresh))
        assertEquals("下拉开始刷新", stateText(RefreshState.PullDownToRefresh))
        assertEquals("正在刷新", stateText(RefreshState.Refreshing))
    }

    @Test
    fun finishShowsTheResultForHalfASecond() {
        // onFinish answers with how long, in milliseconds, the result stays shown: 500 for both
        // success (true) and failure (false).
        assertEquals(500, header.onFinish(layout, true))
        assertEquals("刷新完成", label().text.toString())
        // A state with no prompt of its own keeps the finish text.
        assertEquals("刷新完成", stateText(RefreshState.RefreshFinish))
        assertEquals(500, header.onFinish(layout, false))
        assertEquals("刷新失败", label().text.toString())
    }

    @Test
    fun headerIsItsOwnScaledViewWithoutHorizontalDrag() {
        assertSame(header, header.getView())
        assertEquals(SpinnerStyle.Scale, header.getSpinnerStyle())
        assertFalse(header.isSupportHorizontalDrag())
    }
}
