/*
 * Hosts a BridgeWebView page whose address, cookie mode and back-navigation target arrive as
 * intent extras. initView reads the url and applies status-bar and toolbar changes from its query
 * flags, then appends from=android. It then wires the WebView and Chrome clients, calls
 * configureWebView and sets up cookies, and loads the page last, so every setting is in place
 * before the first request. The page calls back into the activity through the AndroidCallback
 * JavaScript interface and the getAppInfo bridge handler. onBackPressed walks the WebView history
 * before leaving, and onDestroy tears the WebView down.
 */
package com.syvivik.app.modules.main.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.log.extension.logi

import util.extra.delegate.ExtraDelegate

import com.github.lzyzsd.jsbridge.BridgeWebView
import com.google.gson.Gson
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.data.AppInfoBean
import com.syvivik.app.modules.main.dialog.ActivityConfirmDialog

import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.handy.extension.versionName
import ezy.ui.systemui.SystemUI

import io.intercom.android.sdk.Intercom

import kotlinx.android.synthetic.main.activity_web.*

import me.dradalin.framework.AppEnv
import me.dradalin.framework.UserData
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.GuideDialogManager
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.webview.JsCallAndroid

class WebActivity : ArchActivity(R.layout.activity_web)  {

    private var url: String by ExtraDelegate()
    private var cookieEnable: Boolean by ExtraDelegate()
    /**
     * Chooses where onBackPressed routes once the page history is used up: 1 opens login, 2 opens
     * main, and the default 0 only closes the activity.
     */
    private var backPressed: Int by ExtraDelegate(0)

    fun configureWebView(web: BridgeWebView) {
        // AppCache (setAppCacheEnabled/setAppCachePath) is gone from the SDK since API 33.
        web.settings.domStorageEnabled = true
        web.settings.databaseEnabled = true
        web.settings.setGeolocationEnabled(true)
        web.settings.setSupportZoom(true)
        web.settings.builtInZoomControls = false
        web.settings.displayZoomControls = false
        web.settings.allowContentAccess = true
        web.settings.allowFileAccess = true
        web.settings.allowFileAccessFromFileURLs = false
        web.settings.allowUniversalAccessFromFileURLs = false
        web.settings.textZoom = 100
        web.settings.javaScriptEnabled = true

        // Exposes this activity's @JavascriptInterface methods to page scripts under the name
        // AndroidCallback.
        web.addJavascriptInterface(this, "AndroidCallback")

        // Answers the page's getAppInfo bridge call with an AppInfoBean serialized to JSON,
        // holding the channel name, the package, the literal platform "android" and the installed
        // version name.
        web.registerHandler("getAppInfo") { _, function ->
            val appInfo = AppInfoBean(getString(R.string.channel_name), getPackageName(), "android", this@WebActivity.versionName(packageName))
            function.onCallBack(Gson().toJson(appInfo))
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(AppEnv.isDebug)
        }

        web.settings.useWideViewPort = true
        web.settings.loadWithOverviewMode = true

        web.settings.loadsImagesAutomatically = true
        web.settings.blockNetworkImage = false
        web.settings.blockNetworkLoads = false

        web.settings.saveFormData = true

        web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Creates or reuses a private app directory named database for WebView database storage,
        // while geolocation data goes under filesDir.
        val dir = web.context.getDir("database", Context.MODE_PRIVATE)
        web.settings.databasePath = dir.path
        web.settings.setGeolocationDatabasePath(web.context.filesDir.path)
    }

    override fun initView() {
        //首次布局完成后，将根布局的底部外边距重置为0
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener removes itself first, so the bottom margin is reset only once, after
            // the first layout pass.
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                }
                root.layoutParams = params
            }
        })

        "WebActivity url:$url".logi()
        "WebActivity cookieEnable:$cookieEnable".logi()


        //fullscreen=1：状态栏透明，隐藏标题栏
        if (url.contains("fullscreen=1")) {
           SystemUI.statusBar(this)
                    .translucent().apply {
                        toolbar.visibility = View.GONE
                    }
        }
        //状态栏文字：true，深色；false，白色
        if (url.contains("darkfont=1")) {
            SystemUI.statusBar(this).apply {
                color(R.color.background)
                dark(true)
            }
        }else if (url.contains("darkfont=0")) {
            SystemUI.statusBar(this).apply {
                color(R.color.background)
                dark(false)
            }
        }

        url = if (url.contains("?")) "$url&from=android" else "$url?from=android"

        toolbar.setNavigationAsBackButton( this)

        //在客户端默认的UA值基础上追加应用信息
        web.settings.userAgentString = "${packageName}/${AppEnv.versionName} ${web.settings.userAgentString} " +
                "(${AppEnv.channel}; ${AppEnv.versionCode}; ${AppEnv.deviceId})"

        //进行访问网络时，重写WebViewClient方法并加载监听
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // The pinduoduo and rensheng schemes are handed to Router, and true is returned so
                // the WebView does not try to load them. Every other scheme falls through to the
                // default handling.
                when(request.url.scheme) {
                    "pinduoduo", "rensheng" -> {
                        Router.build(request.url).navigate(this@WebActivity)
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView, url: String?) {
                progress.visibility = View.GONE
            }
        }

        //显示加载进度与页面标题
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progress.progress = newProgress
            }
            override fun onReceivedTitle(view: WebView, title: String?) {
                title?.let { toolbar.title = it }
            }
        }

        //设置Web视图Setting参数配置
        configureWebView(web)
        //设置Web视图支持下载功能
        web.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Downloads are not handled in-app: the url is offered to any browsable activity. If
            // none can handle it, the ActivityNotFoundException is caught and a toast is shown.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                toast("No app can open this download")
            }
        }

        // When cookieEnable is true, all existing cookies are removed and flushed to storage.
        // Otherwise third-party cookies are accepted, the GOD interface is added, and the user
        // token and from=android cookies are written for the page url.
        if(cookieEnable){
            //清除所有Cookie
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                CookieManager.getInstance().setAcceptThirdPartyCookies(web, true)
            }

            web.addJavascriptInterface(JsCallAndroid(this, web), "GOD");

            CookieManager.getInstance().setCookie(url, "jwt=" + UserData.token.value + " ; ")
            // app端的标志位
            CookieManager.getInstance().setCookie(url, "from=android ; ")
        }

        // Loading happens last, so the clients, settings, bridge handlers and cookies above are
        // already in effect for the first request.
        web.requestFocus()
        web.loadUrl(url)
    }

    /**
     * Called from page JavaScript, and a null message is ignored. The confirm dialog's action
     * opens the Intercom message composer prefilled with the message, and the dialog is queued
     * through GuideDialogManager rather than shown directly.
     */
    @JavascriptInterface
    fun onShowConfirmDialog(message: String?) {
        if(message != null) {
            "WebActivity ShowConfirmDialog message:$message".logi()

            val dialog = ActivityConfirmDialog(this@WebActivity, "Prompt", getString(R.string.str_confirm_tip))
                .setAcionRes {
                    "WebActivity Intercom:$message".logi()
                    Intercom.client().displayMessageComposer(message)
                }
            GuideDialogManager.getInstance().apply {
                enqueue(dialog)
                showGuide()
            }
        }
    }

    /**
     * Page script signals a finished subscription: any non-null message closes the activity, and
     * null is ignored.
     */
    @JavascriptInterface
    fun onSubscriptionCallback(message: String?) {
        if(message != null) {
            "WebActivity SubscriptionCallback:$message".logi()
            finish()
        }
    }


    override fun onBackPressed() {
        // Back navigates inside the WebView while it has history. Only after that does the
        // activity close and, depending on backPressed, route to another screen.
        if (web.canGoBack())
            web.goBack()
        else {
            super.onBackPressed()
            when(backPressed) {
                1 -> Router.build("login").navigate(this)
                2 -> Router.build("main").navigate(this)
            }
        }
    }

    override fun onDestroy() {
        web.removeJavascriptInterface("host")
        web.stopLoading()
        web.clearHistory()
        web.removeAllViews()
        // Loading is stopped and history cleared before destroy, and the WebView is then detached
        // from its parent.
        web.destroy()
        (web.parent as? ViewGroup)?.removeView(web)
        super.onDestroy()
    }
}
