/*
 * Each method takes an optional message from the page and posts the matching WebActivity call to
 * the WebView's queue. The activity therefore receives calls one at a time, in the order the page
 * made them, with null messages passed through unchanged.
 */
package me.dradalin.framework.webview

import android.webkit.JavascriptInterface
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.syvivik.app.modules.main.ui.WebActivity

/**
 * The page's "GOD" object: `GOD.onShowConfirmDialog(message)` and `GOD.onSubscriptionCallback(message)`.
 * A page calls in on the WebView's JavaBridge thread, so each call is handed to the UI thread.
 */
class JsCallAndroid(private val activity: WebActivity, private val web: BridgeWebView) {

    @JavascriptInterface
    fun onShowConfirmDialog(message: String?) {
        web.post { activity.onShowConfirmDialog(message) }
    }

    @JavascriptInterface
    fun onSubscriptionCallback(message: String?) {
        web.post { activity.onSubscriptionCallback(message) }
    }
}
