/*
 * Drives the redeem screen against a live server, with a new PointsSession for every test. The
 * screen's balance comes from UserData.score, set before the activity is created. A redeem types
 * an amount and taps the button. The success path checks the dialog text, the local and server
 * balances and that the screen finishes after the dialog action. The validation path ties the tips
 * view, the field background and the button background together through error(). It also shows
 * that the screen checks only the balance it was given, leaving the server to refuse amounts it
 * does not hold.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syvivik.app.modules.main.R
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RedeemNowActivityTest {
    private lateinit var s: PointsSession

    @Before fun setUp() { s = PointsSession() }
    @After fun tearDown() = s.close()

    /**
     * The score is set inside also, after buildActivity but before setup(), so onCreate already
     * reads 30 rather than an older value.
     */
    private fun open(score: Int) = Robolectric.buildActivity(RedeemNowActivity::class.java).also { UserData.score.value = score }.setup().get()

    private fun RedeemNowActivity.redeem(amount: String) {
        // Moves the clock on by a second before each tap, so back-to-back redeems in one test each
        // count as a fresh tap.
        SystemClock.sleep(1000)
        findViewById<EditText>(R.id.edit_points).setText(amount)
        findViewById<View>(R.id.tv_redeem).performClick()
    }

    /** Whether the tips, the field and the button show the error state. */
    private fun RedeemNowActivity.error(): Boolean {
        // The two asserts make error() fail the test whenever the visuals disagree with the tips.
        // Visible tips must pair with the tips field background and the normal button. Hidden tips
        // must pair with the normal field and the login-style button.
        val tips = findViewById<View>(R.id.tv_tips).visibility == View.VISIBLE
        assertEquals(if (tips) R.drawable.bg_edittext_tips else R.drawable.bg_edittext_normal,
            shadowOf(findViewById<View>(R.id.layout_points).background).createdFromResId)
        assertEquals(if (tips) R.drawable.bg_button_normal else R.drawable.bg_login_button,
            shadowOf(findViewById<View>(R.id.tv_redeem).background).createdFromResId)
        return tips
    }

    @Test fun routesOpenThePointsScreens() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        mapOf("integral" to IntegralActivity::class, "points_history" to PointsHistoryActivity::class, "redeem_now" to RedeemNowActivity::class)
            .forEach { (route, screen) ->
                Router.build(route).navigate(caller)
                assertEquals(screen.java.name, shadowOf(caller).nextStartedActivity.component!!.className)
            }
    }

    @Test fun redeemsHeldPoints() {
        s.share("facebook", 3)
        val a = open(30)
        assertEquals("30", a.findViewById<TextView>(R.id.tv_points).text.toString())
        assertEquals(listOf("USD \$1", "10 points"), a.findViewById<TextView>(R.id.tv_content).highlighted())
        a.redeem("20")
        // The dialog is created after the server answers, so the test waits for its action view
        // before reading it.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_action) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("You have successfully redeemed 20 points", dialog.findViewById<TextView>(R.id.tv_tips).text.toString())
        dialog.findViewById<View>(R.id.btn_action).performClick()
        // Tapping the action brings UserData's balance from 30 down to 30 − 20 = 10, and the
        // server must report the same 10.
        waitFor { UserData.score.value == 10 }
        assertTrue(a.isFinishing)
        assertEquals(10, s.score())
    }

    @Test fun amountMustBeGivenAndWithinBalance() {
        val a = open(30)
        // An empty amount shows the error. Setting "5" below clears it with no tap, so the check
        // also runs as the text changes.
        a.redeem("")
        assertTrue(a.error())
        a.findViewById<EditText>(R.id.edit_points).setText("5")
        assertTrue(!a.error())
        // 31 is above the shown 30, so the error returns. No dialog appears, so nothing was
        // redeemed.
        a.redeem("31")
        assertTrue(a.error())
        assertNull(ShadowDialog.getLatestDialog())
        // Equal to the shown balance passes the screen's check; the server holds 0 points and refuses.
        a.redeem("30")
        waitFor { ShadowToast.getTextOfLatestToast() == "Not enough points: you have 0" }
        // A server refusal only shows a toast. The field stays out of the error state because the
        // screen's own check passed.
        assertTrue(!a.error())
    }
}
