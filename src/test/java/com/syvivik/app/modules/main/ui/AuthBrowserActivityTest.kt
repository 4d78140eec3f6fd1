/*
 * Tests the screen that lists the user's subscribed channels for a calling package, given as
 * "sourcePkg" and optionally with a scanned "qrcode". Without a code, tapping a row posts an
 * AuthBrowserEvent through LiveBus carrying that channel's account, finishes the screen and moves
 * the task to the back. With a code, the tap reports the scan to the server and finishes only if
 * the server accepts. Each test starts its own server from ChannelsKit and stops it at the end.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syvivik.app.modules.main.ChannelsKit.row
import com.syvivik.app.modules.main.ChannelsKit.server
import com.syvivik.app.modules.main.ChannelsKit.signIn
import com.syvivik.app.waitFor
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.AuthBrowserEvent
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthBrowserActivityTest {

    private fun open(sourcePkg: String, qrcode: String? = null) = Robolectric.buildActivity(AuthBrowserActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AuthBrowserActivity::class.java)
            .putExtra("sourcePkg", sourcePkg).apply { qrcode?.let { putExtra("qrcode", it) } }).setup().get()

    private fun AuthBrowserActivity.list() = findViewById<RecyclerView>(R.id.rv_channel)

    @Test
    fun chromeListsTheSubscribedChannelsAndATapHandsTheAccountToTheBrowser() {
        val server = server()
        val api = signIn("cat", "netflix", "hbo")
        // The list is built from the cached user detail, so that detail is loaded before the
        // screen opens.
        UserData.userDetail.value = api.userDetail().execute().body()!!.data
        val browser = open("com.android.chrome")
        // Two subscriptions give two rows, and row 1 is the second channel given to signIn.
        assertEquals(2, browser.list().adapter!!.itemCount)
        assertEquals("hbo", row(browser.list(), 1).findViewById<android.view.View>(R.id.iv_channel).contentDescription)

        row(browser.list(), 1).performClick()
        // A quick answer can finish the screen within the click, before the posted event is delivered.
        val event = LiveBus.liveDataFor(AuthBrowserEvent::class.java)
        waitFor { browser.isFinishing && event.value != null }
        val hbo = server.channels.first { it.name == "hbo" }
        // The account in the event must match the server's record for that channel.
        assertEquals(hbo.account, event.value?.data?.account)
        assertTrue(shadowOf(browser).isTaskMovedToBack)
        server.stop()
    }

    @Test
    fun aScanIsReportedAndClosesOnlyWhenTheServerAccepts() {
        val server = server()
        signIn("dan", "hulu")
        // Scanning from a package whose channel the user lacks gets a refusal toast, and the
        // screen stays open.
        val refused = open("com.espn.score_center", qrcode = "tv-7F3A")
        row(refused.list(), 0).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Your subscription does not include espn" }
        assertFalse(refused.isFinishing)

        val accepted = open("com.hulu.plus", qrcode = "tv-7F3A")
        row(accepted.list(), 0).performClick()
        waitFor { accepted.isFinishing }
        assertEquals("Signed in to hulu on your TV", ShadowToast.getTextOfLatestToast())
        // A sign-in accepted by scan finishes the screen without moving the task to the back.
        assertFalse(shadowOf(accepted).isTaskMovedToBack)
        server.stop()
    }
}
