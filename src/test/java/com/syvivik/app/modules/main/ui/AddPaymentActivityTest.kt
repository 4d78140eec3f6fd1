/*
 * Tests the add-card screen: tips loaded from server codes, the trial button's visibility, card
 * number and expiry formatting, field checks, and a card refused by the server. Each test builds
 * the activity with an optional "platforms" extra. Fields are filled one key at a time through
 * type, so the screen's text watchers react to each key as they would to typing. Results are read
 * from the next started activity, the latest toast and the user stored on the server.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.syvivik.app.modules.main.ui.login.SubscriptionActivity
import kotlinx.android.synthetic.main.activity_add_payment.*
import me.dradalin.framework.UserData
import me.dradalin.framework.data.Subscription
import me.dradalin.framework.data.UserDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddPaymentActivityTest : ServerCase() {

    private fun open(platforms: String? = null) =
        Robolectric.buildActivity(AddPaymentActivity::class.java, Intent().putExtra("platforms", platforms)).setup().get()

    /**
     * Appending one character at a time fires the watchers for each key, whereas a single setText
     * would skip the per-key formatting and limits.
     */
    private fun type(field: EditText, keys: String) = keys.forEach { field.text.append(it) }

    @Test
    fun validCardOpensSubscriptionWithCard() {
        signIn("u1")
        val a = open("hbo;netflix")
        waitFor { a.btn_instructions.text.isNotEmpty() && a.btn_explain.text.isNotEmpty() }
        assertEquals("Why we ask for your card", a.btn_instructions.text.toString())
        assertEquals("No charge during your 7-day free trial", a.btn_explain.text.toString())
        type(a.et_first_name, "Ann")
        type(a.et_last_name, "Lee")
        type(a.et_card_number, "4242424242424242")
        // Month 12 followed by the year value; the field inserts the slash by itself.
        type(a.et_expiry_da, "12$year")
        type(a.et_cvc, "123")
        a.fl_complete.performClick()

        // The intent that waitFor returns is the activity started once the card is accepted.
        val next = waitFor { shadowOf(a).nextStartedActivity }
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("hasCard", false))
        assertEquals("hbo;netflix", next.getStringExtra("platforms"))
        assertEquals("Card ending in 4242 added", ShadowToast.getTextOfLatestToast())
        assertEquals("4242", user("u1").card!!["last4"])
    }

    @Test
    fun trialButtonFollowsSubscriptionAndEmptyTipsHide() {
        // Empty values for both tip codes make the screen hide both buttons instead of showing
        // blank text.
        server.codes["authorize_card_tips"] = mapOf("value" to "")
        server.codes["new_or_trial1_card_tips"] = mapOf("value" to "")
        val detail = signIn("u1")
        val a = open()
        waitFor { a.btn_instructions.visibility == View.GONE && a.btn_explain.visibility == View.GONE }
        assertEquals(View.VISIBLE, a.btn_trial.visibility)
        a.btn_trial.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        assertFalse(next.getBooleanExtra("hasCard", true))

        // With a trial_1 subscription the button shows. A trial whose trial_end is 0 hides it, and
        // so does a "normal" plan.
        subscribe("trial_1", "hbo")
        refresh()
        assertEquals(View.VISIBLE, open().btn_trial.visibility)
        UserData.userDetail.value = UserDetail(detail.user, Subscription("hbo", "trial_1", trial_end = 0))
        assertEquals(View.GONE, open().btn_trial.visibility)
        UserData.userDetail.value = UserDetail(detail.user, Subscription("hbo", "normal"))
        assertEquals(View.GONE, open().btn_trial.visibility)
    }

    @Test
    fun cardNumberFormatsAndExpiryTakesMonthSlashYear() {
        val a = open()
        type(a.et_card_number, "1234567890123456")
        // Sixteen digits are grouped into fours with dashes.
        assertEquals("1234-5678-9012-3456", a.et_card_number.text.toString())
        type(a.et_expiry_da, "13")
        // The "3" is refused because 13 is not a valid month, so only "1" remains.
        assertEquals("1", a.et_expiry_da.text.toString())
        type(a.et_expiry_da, "2289")
        // Typing "2", "2", "8", "9" after "1" gives "12", then "12/2", then "12/28", and the final
        // "9" is dropped once the field holds two year digits.
        assertEquals("12/28", a.et_expiry_da.text.toString())
    }

    @Test
    fun eachEmptyFieldShortExpiryAndServerRefusalShowTheirMessage() {
        signIn("u1")
        val a = open()
        // Each click shows the message for the first field still wrong, and then that field is
        // filled. The expiry first gets only "1", which passes the empty check but later fails the
        // length check. Adding "220" then makes "12/20", which the server refuses at the final
        // click.
        listOf(
            a.et_first_name to "Ann", a.et_last_name to "Lee", a.et_card_number to "4242424242424242",
            a.et_expiry_da to "1", a.et_cvc to "123", a.et_expiry_da to "220",
        ).zip(listOf("First Name", "Last Name", "Card Number", "Expiry Date(MM/YY)", "CVC").map { "$it Cannot be empty" } +
            "Please enter the correct Expiry Date(MM/YY)").forEach { (input, message) ->
            a.fl_complete.performClick()
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            type(input.first, input.second)
            idle(600)
        }
        a.fl_complete.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "The expiry date is not valid" }
        assertNull(shadowOf(a).nextStartedActivity)
        // A refused card is never stored on the server, and no screen opens.
        assertNull(user("u1").card)
    }
}
