/*
 * Tests the in-app web screen opened with a url and a cookieEnable extra. With cookieEnable false,
 * the page is loaded with from=android appended and a custom user agent. It also gets jwt and from
 * cookies built from UserData's token, a hidden toolbar whose title still follows the page, and
 * two JavaScript interfaces. "JsBridge" answers getAppInfo, and "GOD" opens a confirm dialog or
 * finishes the screen. With cookieEnable true, old cookies are removed, "GOD" is not added and the
 * toolbar shows. Back walks the web history before finishing.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.widget.Toolbar
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.AppInfoBean
import com.syvivik.app.modules.main.dialog.ActivityConfirmDialog
import me.dradalin.framework.AppEnv
import me.dradalin.framework.UserData
import me.dradalin.framework.webview.JsCallAndroid
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebTest : AccountTestBase() {

    private fun open(page: String, cookieEnable: Boolean) = Robolectric.buildActivity(WebActivity::class.java,
        Intent().putExtra("url", page).putExtra("cookieEnable", cookieEnable)).setup().get()

    @Test
    fun pageGetsAppInfoCookiesAndBridge() {
        UserData.token.value = "tok"
        // The url already has a query, so the expected loaded url appends "&from=android".
        val activity = open("${url}offer?fullscreen=1", false)
        val web = activity.findViewById<BridgeWebView>(R.id.web)
        val page = "${url}offer?fullscreen=1&from=android"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.userAgentString.startsWith("com.syvivik.app/1.0 "))
        // The user agent ends with the channel, the number 1 and the device id inside parentheses.
        assertTrue(web.settings.userAgentString.endsWith("(${AppEnv.channel}; 1; ${AppEnv.deviceId})"))
        val cookies = CookieManager.getInstance().getCookie(page)
        // The token "tok" set above reaches the page as the jwt cookie.
        assertTrue(cookies.contains("jwt=tok") && cookies.contains("from=android"))
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // Here the toolbar is hidden, yet a received page title is still copied to it.
        assertEquals(View.GONE, toolbar.visibility)
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "Offer")
        assertEquals("Offer", toolbar.title)

        (shadowOf(web).getJavascriptInterface("JsBridge") as BridgeWebView).callHandler("getAppInfo", "", "onInfo")
        idle()
        val info = Gson().toJson(AppInfoBean("Syvivik", "com.syvivik.app", "android", "1.0"))
        assertEquals("window[\"onInfo\"] && window[\"onInfo\"](${JSONObject.quote(info)})", shadowOf(web).lastEvaluatedJavascript)

        val god = shadowOf(web).getJavascriptInterface("GOD") as JsCallAndroid
        god.onShowConfirmDialog("I need help")
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ActivityConfirmDialog
        dialog.findViewById<View>(R.id.btn_action).performClick()
        // Tapping the dialog action passes the message on, which the test sees as a logged
        // "composer:" line.
        assertTrue(ShadowLog.getLogsForTag("Intercom").any { it.msg == "composer: I need help" })

        // With two history entries the view can go back, so back calls goBack once and the screen
        // stays open.
        shadowOf(web).pushEntryToHistory(page)
        shadowOf(web).pushEntryToHistory("${url}next")
        activity.onBackPressed()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        // A "paid" subscription callback finishes the screen.
        god.onSubscriptionCallback("paid")
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadOpensTheLinkOrSaysNoAppCan() {
        val activity = open("${url}offer", false)
        val download = shadowOf(activity.findViewById<BridgeWebView>(R.id.web)).downloadListener
        download.onDownloadStart("${url}file.pdf", "", "", "application/pdf", 1)
        // At first any intent resolves, so the download url is handed to a started activity as its
        // data.
        assertEquals("${url}file.pdf", shadowOf(activity).nextStartedActivity.dataString)
        // From here Robolectric resolves only intents with a matching activity, so the same
        // download finds none and a toast appears instead.
        shadowOf(activity.application).checkActivities(true)
        download.onDownloadStart("${url}file.pdf", "", "", "application/pdf", 1)
        assertEquals("No app can open this download", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cookieEnableClearsCookiesAndKeepsToolbar() {
        // A cookie set before opening must be gone afterwards, proving cookieEnable true clears
        // cookies.
        CookieManager.getInstance().setCookie("${url}a", "jwt=old")
        val activity = open("${url}a", true)
        val web = activity.findViewById<BridgeWebView>(R.id.web)
        assertNull(CookieManager.getInstance().getCookie("${url}a?from=android"))
        assertNull(shadowOf(web).getJavascriptInterface("GOD"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        activity.onBackPressed()
        // Without web history, back finishes at once.
        assertTrue(activity.isFinishing)
    }
}
