/*
 * Tests the free-trial channel picker against the channel data loaded by server(). open waits
 * until the list adapter holds channels. A logo tap selects that channel alone, and a second tap
 * on it clears the selection. Continue stores the chosen channel's sku in selectedPlatforms and
 * starts a billing query, which cannot succeed here. A purchase fed straight to the activity's
 * billing manager then asks for the main route and finishes the screen. The "App" log tag is how
 * billing and routing are observed.
 */
package com.syvivik.app.modules.main.ui.login

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.syvivik.app.modules.main.ChannelsKit.row
import com.syvivik.app.modules.main.ChannelsKit.server
import com.syvivik.app.waitFor
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.ui.billing.BillingManager
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FreeTrialActivityTest {

    private fun FreeTrialActivity.list() = findViewById<RecyclerView>(R.id.list)
    /**
     * Casts every adapter item to ChannelInfo, so any other item type fails the test.
     */
    private fun FreeTrialActivity.channels() = (list().adapter as SingleTypeAdapter<*, *>).items.map { it as ChannelInfo }
    private fun FreeTrialActivity.tapLogo(position: Int) = row(list(), position).findViewById<android.view.View>(R.id.iv_logo).performClick()
    private fun FreeTrialActivity.tapContinue() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button ignores double taps
        findViewById<android.view.View>(R.id.btn_continue).performClick()
    }
    private fun logged(text: String) = ShadowLog.getLogsForTag("App").any { it.msg.contains(text) }

    private fun open(): FreeTrialActivity {
        server()
        return Robolectric.buildActivity(FreeTrialActivity::class.java).setup().get().also { trial ->
            waitFor { trial.channels().isNotEmpty() }
        }
    }

    @Test
    fun continueBillsTheSelectedChannelAndAPurchaseGoesToMain() {
        val trial = open()
        assertEquals(listOf("hbo", "espn", "hulu", "disney plus", "netflix"), trial.channels().map { it.platform_name })

        trial.tapLogo(4)
        trial.tapContinue()
        assertEquals(listOf("netflix0001"), trial.selectedPlatforms)
        // Billing is unavailable under test, so continue ends in a logged query failure with the
        // BILLING_UNAVAILABLE code. The test waits for that line instead of a purchase screen.
        waitFor { logged("查询失败[code：${BillingClient.BillingResponseCode.BILLING_UNAVAILABLE}") }

        // billingManager is private, so it is read by reflection to report a purchase directly.
        val billing = FreeTrialActivity::class.java.getDeclaredField("billingManager").apply { isAccessible = true }.get(trial)
        (billing as BillingManager).onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(Purchase("""{"productId":"netflix0001","purchaseToken":"token-1"}""", "signature")))
        // The main route is not registered in this test, so the router's log line is the proof
        // that navigation to main was asked for.
        assertTrue(logged("unknown route: main"))
        assertTrue(trial.isFinishing)
    }

    @Test
    fun aTapSelectsOnlyThatLogoAndEachChannelMapsToItsSku() {
        val trial = open()
        trial.tapLogo(0)
        trial.tapLogo(2)
        // Tapping logo 0 then logo 2 leaves only the third channel selected, both in the items and
        // on the row view.
        assertEquals(listOf("hulu"), trial.channels().filter { it.isSelected }.map { it.platform_name })
        assertTrue(row(trial.list(), 2).findViewById<android.view.View>(R.id.iv_logo).isSelected)
        trial.tapLogo(2)
        assertTrue(trial.channels().none { it.isSelected })

        // Each pass taps a different logo, replacing the previous choice, so selectedPlatforms
        // always holds one sku. Names and skus need not match: position 3's name has two words
        // while its sku prefix is one.
        val skus = (0 until 5).map { trial.tapLogo(it); trial.tapContinue(); trial.selectedPlatforms.single() }
        assertEquals(listOf("hbo0001", "espn0001", "hulu0001", "disney0001", "netflix0001"), skus)
    }
}
