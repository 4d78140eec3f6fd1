/*
 * Drives the About screen through its version line, the ten-tap switch between test and release
 * servers, and a failed version request. Each test signs in at the per-test server from
 * AccountTestBase, builds the activity and reads the test flag straight from the "app_prefs"
 * preferences. Whitelisting is done between tap runs by adding the user's email to the server's
 * list.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvivik.app.modules.main.R
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest : AccountTestBase() {

    private fun open() = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun tap(about: AboutActivity, times: Int) = repeat(times) { click(about, R.id.iv_logo) }

    /**
     * A missing key reads as false, so a fresh install counts as release mode.
     */
    private fun testMode(about: AboutActivity) =
        about.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("isTestVersion", false)

    @Test
    fun versionsAndTenTapsSwitchTestModeForWhitelistedUsers() {
        signIn("ada")
        var about = open()
        val version = about.findViewById<TextView>(R.id.tv_version)
        waitFor { version.text.toString() == "App version:1.0  Server version:1.0.0" }

        // Ten taps from a user who is not whitelisted only show a toast: nothing starts and the
        // flag stays false.
        tap(about, 10)
        waitFor { ShadowToast.getTextOfLatestToast() == "You are not on the test whitelist" }
        assertNull(next())
        assertFalse(testMode(about))

        server.whitelist += "ada@mail.test"
        tap(about, 10)
        waitFor { ShadowToast.getTextOfLatestToast() == "You are on the test whitelist" }
        // Once the user is whitelisted, ten taps set the flag, sign the user out, finish the
        // screen, open login and move the base URL to the test host.
        started(Login::class.java)
        idle()
        assertTrue(testMode(about) && about.isFinishing && !UserData.isLoggedIn)
        assertEquals("https://web.test.app.example/", AppConfig.baseUrl.value)

        // The switch replaced the base URL, so it is pointed back at this test's server before the
        // screen is opened again.
        AppConfig.baseUrl.setValue(url)
        about = open()
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.tv_test).visibility)
        // Ten taps in test mode switch back: the flag is cleared and the base URL moves to the
        // release host.
        tap(about, 10)
        started(Login::class.java)
        idle()
        assertFalse(testMode(about))
        assertTrue(about.isFinishing)
        assertEquals("https://web.app.example/", AppConfig.baseUrl.value)
    }

    @Test
    fun slowTapStartsTheCountAgain() {
        signIn("ada")
        server.whitelist += "ada@mail.test"
        val about = open()
        tap(about, 5)
        // After five taps and a 600 ms pause, the next ten taps leave one tap still needed and
        // start nothing; the eleventh tap turns test mode on.
        Thread.sleep(600)
        tap(about, 10)
        assertEquals("再点击1次进入测试版本", ShadowToast.getTextOfLatestToast())
        idle()
        assertNull(next())
        tap(about, 1)
        waitFor { testMode(about) }
        idle()
    }

    @Test
    fun failedVersionRequestClosesTheLoadingDialog() {
        // With the server stopped the version request fails, and the loading dialog must be
        // dismissed along with the network toast.
        server.stop()
        open()
        waitFor { ShadowToast.getTextOfLatestToast() == "Network abnormality" }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
