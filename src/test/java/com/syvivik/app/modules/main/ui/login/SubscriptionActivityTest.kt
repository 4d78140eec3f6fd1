/*
 * Robolectric tests that drive SubscriptionActivity against the ServerCase test server. Each test
 * signs a user in, opens the screen with the "hasCard" and "platforms" extras, taps channel logos,
 * presses continue, and then checks the labels and the subscription the server stored for that
 * user. The open helper waits until every adapter item has a bound row, so that tap can find rows
 * by adapter position. The proceed helper runs pending work before it clicks continue. Server
 * state persists within a test, so after subscribe or addCard the tests call refresh before
 * opening the screen again.
 */
package com.syvivik.app.modules.main.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.ChannelInfo
import com.syvivik.app.modules.main.dialog.ActivityTipsDialog
import com.syvivik.app.modules.main.ui.ServerCase
import ezy.arch.router.Router
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.LogoutEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The tall screen lets every row of the list be laid out at once. The wait in open depends on
 * this, because it needs childCount to reach itemCount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SubscriptionActivityTest : ServerCase() {

    /**
     * This activity is registered for the "login" route, so a test can check which component was
     * started without a real login screen.
     */
    class Target : Activity()

    /**
     * hasCard and platforms go in as intent extras. Platforms is a ";"-separated list of
     * preselected names, and null means none is preselected.
     */
    private fun open(hasCard: Boolean, platforms: String? = null): SubscriptionActivity {
        val a = Robolectric.buildActivity(SubscriptionActivity::class.java,
            Intent().putExtra("hasCard", hasCard).putExtra("platforms", platforms)).setup().get()
        val list = a.findViewById<RecyclerView>(R.id.list)
        /**
         * Without this wait, findViewHolderForAdapterPosition in tap could return null for a row
         * that is not yet bound.
         */
        waitFor { list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount }
        return a
    }

    @Suppress("UNCHECKED_CAST")
    private fun SubscriptionActivity.tap(vararg names: String) = names.forEach { name ->
        val list = findViewById<RecyclerView>(R.id.list)
        // A name that is not in the list gives -1 here. The holder lookup then returns null, and
        // the !! fails the test.
        val i = (list.adapter as SingleTypeAdapter<ChannelInfo, *>).items.indexOfFirst { it.platform_name == name }
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.iv_logo).performClick()
    }

    private fun SubscriptionActivity.text(id: Int) = findViewById<TextView>(id)

    private fun SubscriptionActivity.proceed() {
        // Scheduled work for 2100 ms runs first, so the click lands after whatever the screen has
        // posted since it opened.
        idle(2100)
        findViewById<View>(R.id.btn_continue).performClick()
    }

    @Test
    fun newUserPicksChannelsAndStartsTrial() {
        signIn("u1")
        // Two channels are preselected out of five. Taps toggle selection: netflix drops out and
        // disney plus comes in. That leaves hbo plus disney plus, and the price goes from 19.98$
        // to 14.98$.
        val a = open(false, "hbo;netflix")
        assertEquals(5, a.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        assertTrue(a.text(R.id.tv_login_tips).visibility != View.VISIBLE)
        assertEquals("19.98$", a.text(R.id.tv_price_count).text.toString())
        a.tap("netflix", "disney plus")
        assertEquals("14.98$", a.text(R.id.tv_price_count).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_price_info).visibility)
        // A user with no card and no earlier trial gets the trial wording and a "Continue to free"
        // button.
        assertEquals("After the 7 days free trial", a.text(R.id.tv_old_price_count).text.toString())
        assertEquals("Continue to free", a.text(R.id.btn_continue).text.toString())
        a.proceed()
        waitFor { a.isFinishing }
        assertEquals("trial_1", user("u1").sub!!.status)
        assertEquals(listOf("hbo", "disney plus"), user("u1").sub!!.platforms)
    }

    @Test
    fun operationFollowsSubscriptionAndCard() {
        signIn("u2")
        addCard()
        open(true).apply { tap("hbo"); proceed() }
        waitFor { user("u2").sub?.status == "trial_2" }

        signIn("u1")
        subscribe("trial_1", "hbo")
        addCard()
        refresh()
        open(true).apply { tap("hulu"); proceed() }
        waitFor { user("u1").sub?.status == "trial_3" }

        refresh()
        val a = open(false)
        a.tap("hbo", "hulu")
        assertEquals("15.98$", a.text(R.id.tv_price_count).text.toString())
        assertEquals("22.98$", a.text(R.id.tv_old_price_count).text.toString())
        // Strike-through is a bit in the paint flags, so the test masks it rather than comparing
        // the flags as a whole.
        assertTrue(a.text(R.id.tv_old_price_count).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.VISIBLE, a.text(R.id.tv_now).visibility)
        assertEquals("Continue", a.text(R.id.btn_continue).text.toString())
        a.proceed()
        waitFor { user("u1").sub?.status == "normal" }
        assertEquals(listOf("hbo", "hulu"), user("u1").sub!!.platforms)
    }

    @Test
    fun refusalsShowTheMessageOrTheTipsDialog() {
        signIn("u1")
        val a = open(false)
        a.proceed()
        assertEquals("Please select at least one platform", ShadowToast.getTextOfLatestToast())

        subscribe("trial_1", "hbo")
        refresh()
        val b = open(false).apply { tap("hulu"); proceed() }
        // The "no payment method" toast comes from the server round trip, so the test waits for
        // it. The screen must stay open afterwards.
        waitFor { ShadowToast.getTextOfLatestToast() == "Please add a payment method first" }
        assertFalse(b.isFinishing)

        // Detail held from before the trial: trial_1 is sent, refused with active_tip, then "active" from the dialog.
        addCard()
        UserData.userDetail.value = null
        val c = open(false).apply { tap("espn"); proceed() }
        // The cast with as? gives null until the tips dialog is the latest dialog, so waitFor
        // keeps polling and then returns the dialog itself.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? ActivityTipsDialog }
        assertTrue(dialog.findViewById<TextView>(R.id.tv_tips).text.startsWith("You already subscribe to hbo"))
        dialog.findViewById<View>(R.id.btn_action).performClick()
        waitFor { c.isFinishing }
        assertEquals("normal", user("u1").sub!!.status)
        assertEquals(listOf("espn"), user("u1").sub!!.platforms)
    }

    @Test
    fun loggedOutGoesToLoginAndLogoutCloses() {
        Router.register("login", Target::class.java)
        val a = open(false)
        assertEquals(View.VISIBLE, a.text(R.id.tv_login_tips).visibility)
        a.tap("hbo")
        a.proceed()
        assertEquals(Target::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // setValue runs on the test thread, and the activity is finishing right after it, so the
        // logout observer reacts synchronously.
        LiveBus.liveDataFor(LogoutEvent::class.java).setValue(LogoutEvent())
        assertTrue(a.isFinishing)
    }
}
