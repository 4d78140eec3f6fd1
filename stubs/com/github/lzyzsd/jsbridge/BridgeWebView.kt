// Working replacement for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served): a WebView whose pages call registered native handlers.
package com.github.lzyzsd.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

fun interface CallBackFunction {
    fun onCallBack(data: String?)
}

fun interface BridgeHandler {
    fun handler(data: String?, function: CallBackFunction)
}

/**
 * A page calls `JsBridge.callHandler("getAppInfo", data, "onAppInfo")`; the handler runs on the UI
 * thread and its answer is passed to the page's global function `onAppInfo(answer)`. The bridge is
 * a JavaScript interface, so it keeps working when the app sets its own WebViewClient.
 */
class BridgeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val handlers = mutableMapOf<String, BridgeHandler>()

    init {
        // Pages see window.JsBridge; the library instead injects WebViewJavascriptBridge, carrying
        // messages through its WebViewClient.
        addJavascriptInterface(this, "JsBridge")
    }

    fun registerHandler(handlerName: String, handler: BridgeHandler) {
        handlers[handlerName] = handler
    }

    @JavascriptInterface
    fun callHandler(handlerName: String, data: String?, callback: String?) {
        post {
            // Unknown names are ignored; the library uses its default handler.
            handlers[handlerName]?.handler(data) { answer ->
                if (!callback.isNullOrEmpty()) {
                    val fn = JSONObject.quote(callback)
                    evaluateJavascript("window[$fn] && window[$fn](${JSONObject.quote(answer ?: "")})", null)
                }
            }
        }
    }
}
