/*
 * Measures a DefaultLoadMoreView at exactly 1000 by 180 pixels and checks that its loading view,
 * vLoading, still ends up with a positive measured height.
 */
package me.dradalin.framework.ui.widget

import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultLoadMoreViewTest {

    @Test
    fun progressBarGetsRoomBelowTheText() {
        val view = DefaultLoadMoreView(ApplicationProvider.getApplicationContext())
        view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(180, MeasureSpec.EXACTLY))
        assertTrue(view.vLoading.measuredHeight > 0)
    }
}
