/*
 * Tests the agreement screen that a user with an ID token but no account session goes through. The
 * first test takes a referral code from another account, clears UserData, and seeds the new user's
 * ID token and email. It then checks the code hint, the news opt-out box, and that agreeing signs
 * the user in, opens the add-card screen and credits the referrer. The second test checks the
 * links behind the two clickable spans and the back-press warning.
 */
package com.syvivik.app.modules.main.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import kotlinx.android.synthetic.main.activity_agreement.*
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
import appserver.AppServer

@RunWith(RobolectricTestRunner::class)
class AgreementActivityTest : ServerCase() {

    @Test
    fun agreeSignsInWithCodeAndFlagThenOpensAddPayment() {
        // The referrer signs in first only to obtain a code, and clearing UserData afterwards
        // leaves the new user signed out.
        val code = signIn("friend").user!!.referal_code!!
        UserData.clear()
        UserData.id_token.value = AppServer.idToken("u1", "new@mail.test")
        UserData.email.value = "new@mail.test"
        val a = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        assertEquals("new@mail.test", a.et_email.text.toString())

        a.et_code.setText(code)
        // Entering a code moves the hint label upward, which gives it a negative translationY.
        assertTrue(a.tv_code_hint.translationY < 0)
        // Two clicks on the box toggle the tick on and then off.
        a.sl_choice.performClick()
        assertEquals(View.VISIBLE, a.sl_choiced.visibility)
        idle(600)
        a.sl_choice.performClick()
        assertEquals(View.GONE, a.sl_choiced.visibility)

        a.fl_agree.performClick()
        val next = waitFor { shadowOf(a).nextStartedActivity }
        assertEquals(AddPaymentActivity::class.java.name, next.component?.className)
        assertTrue(a.isFinishing)
        assertTrue(UserData.isLoggedIn)
        assertEquals("new@mail.test", UserData.userDetail.value?.user?.email)
        // The box reads "Do not send me news and offers": left unticked, the user receives them.
        assertTrue(user("u1").agreed && user("u1").receiveMessages)
        // Agreeing with the referrer's code gives the referrer 50 points.
        assertEquals(50, user("friend").score)
    }

    @Test
    fun spansOpenTheirLinksAndFirstBackOnlyWarns() {
        val a = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        val text = a.tv_agree_info.text as Spanned
        // Each span is clicked in order and the started intent's URL is collected, so the list
        // order follows the order of the spans in the text.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).map {
            it.onClick(a.tv_agree_info)
            shadowOf(a).nextStartedActivity.dataString
        }
        assertEquals(listOf("https://www.blueharbor.example/terms-service/", "https://www.blueharbor.example/privacy-policy/"), links)

        // The first back press only shows a toast and leaves the screen open.
        a.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
    }
}
