/*
 * Robolectric tests for two custom views: LimitFrameLayout, which caps its measured size, and
 * PopupWindowDialog, which dims the window while it is shown.
 */
package com.syvivik.app.modules.main.view

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvivik.app.modules.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun limitFrameLayoutClampsToItsMaxSize() {
        // The max height comes from the XML attribute as "100px", and the max width is set in
        // code, so both sources are covered.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.order_maxHeight, "100px").build()
        val layout = LimitFrameLayout(activity, attrs)
        layout.maxWidth = 200f
        // With an exact 500x500 spec, the size is capped to 200x100.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        assertEquals(200, layout.measuredWidth)
        assertEquals(100, layout.measuredHeight)
        // A spec below both maxima is kept as given.
        layout.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
        assertEquals(50, layout.measuredWidth)
        assertEquals(60, layout.measuredHeight)
    }

    @Test
    fun popupWindowDialogTogglesAndRestoresTheDim() {
        // The flag after the style turns dimming on. This test relies on it to see the alpha
        // change.
        val popup = PopupWindowDialog(R.style.order_popup_animStyle, true, PopupWindowDialog.ShowStyle.DOWM, activity, null)
        val anchor = activity.window.decorView
        popup.show(TextView(activity), anchor)
        assertTrue(popup.isShowing())
        assertEquals(0.6f, activity.window.attributes.alpha)
        // A second show on the same popup hides it and sets alpha back to 1.0.
        popup.show(TextView(activity), anchor)
        assertFalse(popup.isShowing())
        assertEquals(1.0f, activity.window.attributes.alpha)
    }
}
