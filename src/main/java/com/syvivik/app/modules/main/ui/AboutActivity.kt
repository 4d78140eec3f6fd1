/*
 * Shows the About screen with the app and server versions, plus a hidden ten-tap gesture on the
 * logo that switches between the test and production servers. initView shows a loading dialog,
 * starts the version request and wires the logo listener, whose tap counters persist across
 * clicks. Leaving test mode happens locally, while entering it first requires the whitelist
 * request to confirm the user. Either switch stores the flag, posts a new base URL, clears user
 * data, signs out of Firebase, routes to login, posts a LogoutEvent and finishes the activity.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import ezy.arch.router.Router
import ezy.handy.extension.toast
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppEnv
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.LogoutEvent
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.LoadingDialog
import core.data.pref.BooleanPref

class AboutActivity : ArchActivity(R.layout.activity_about) {

    private var loadingDialog: LoadingDialog? = null
    /**
     * Counts taps in the current run. It is reset to zero whenever a gap exceeds 500 ms or the run
     * completes.
     */
    var tapCount: Long = 0L
    var firstTapTime: Long = 0
    var lastTapTime: Long = 0

    override fun initView() {
        SystemUI.statusBar(this).translucent().color(Color.TRANSPARENT).dark(false)
        val toolbar = findViewById<CenteredTitleBar>(R.id.toolbar)
        toolbar.setNavigationAsBackButton(this)
        val tv_test = findViewById<TextView>(R.id.tv_test)
        // The label reflects the flag as stored when the screen is created.
        tv_test.visibility = if (isTestVersion) View.VISIBLE else View.GONE
        // Shown before the version request and dismissed when it succeeds or fails.
        loadingDialog = LoadingDialog(this).apply {
            show()
        }
        loadServerVersion()
        //连续点击logo
        findViewById<ImageView>(R.id.iv_logo).setOnClickListener {
            tapCount+=1
            // Example: on the first tap the gap is 0, so the toast asks for 9 more taps. Further
            // taps at 300 and 600 ms each stay within 500 ms of the one before.
            if(tapCount==1L) firstTapTime = System.currentTimeMillis()
            if(tapCount<10){
                lastTapTime = System.currentTimeMillis()
                //两次点击间隔超过500毫秒则重新计数
                if(lastTapTime- firstTapTime>500){
                    firstTapTime = 0
                    lastTapTime =0
                    // The tap that exceeded the gap is not counted, so the next tap starts a new
                    // run as tap 1.
                    tapCount = 0L
                }
                else {
                    this.toast("再点击${10-tapCount}次进入${if (isTestVersion) "正式版本" else "测试版本"}")
                    // Moving the reference forward makes the 500 ms limit apply between
                    // consecutive taps, not from the start of the run.
                    firstTapTime = lastTapTime
                }
            }

            // Reached on the tenth tap. The gap is checked once more, and the counters reset
            // either way, so another ten taps are needed.
            if (tapCount >= 10){
                lastTapTime = System.currentTimeMillis()
                //两次点击间隔超过500毫秒则重新计数
                if(lastTapTime- firstTapTime>500){
                    firstTapTime = 0
                    lastTapTime =0
                    tapCount = 0L
                }else{
                    firstTapTime = 0
                    lastTapTime =0
                    tapCount = 0L
                    if (isTestVersion) {
                        isTestVersion = false
                        // Leaving test mode needs no server check.
                        AppConfig.baseUrl.postValue("https://web.app.example/")
                        //退出用户信息
                        UserData.clear()
                        FirebaseAuth.getInstance().signOut()
                        Router.build("login").apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            navigate(this@AboutActivity)
                        }

                        LiveBus.liveDataFor(LogoutEvent::class.java).postValue(LogoutEvent())
                        this.finish()
                    }else{
                        //白名单
                        checkWhitelist()
                    }


                }


            }
        }


    }

    //读取服务器的版本号
    private fun loadServerVersion() {
        // Both callbacks dismiss the dialog; on failure the error is then passed to
        // ServerVersionErrorHandler.
        ApiProvider.create(null, AppService::class.java).serverVersion().asResultActivity(
            this,
            true,
            onFailure = { loadingDialog?.dismiss(); ServerVersionErrorHandler()(it) }
        ) {
            loadingDialog?.dismiss()
            // String concatenation renders a null server_version as the text null.
            findViewById<TextView>(R.id.tv_version).text = "App version:" + AppEnv.versionName + "  Server version:" + it.data?.server_version
        }
    }

    /**
     * Backed by BooleanPref with default false. It also drives the tv_test label and the
     * toggle direction.
     */
    private var isTestVersion by BooleanPref(false)

    private fun checkWhitelist() {
        ApiProvider.create(null, AppService::class.java).userWhitelist().asResultActivity(
            this,
            true,
            onFailure = WhitelistErrorHandler()
        ) {
            // The server message is toasted even when the user is not whitelisted. A null data
            // body ends the callback here.
            this.toast(it.message)
            it.data?.run {
                // When is_exist is true, the same logout sequence as leaving test mode follows,
                // but with the test base URL.
                if(is_exist) {
                    //设置测试版
                    isTestVersion = true
                    AppConfig.baseUrl.postValue("https://web.test.app.example/")
                    //退出用户信息
                    UserData.clear()
                    FirebaseAuth.getInstance().signOut()

                    Router.build("login").apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        navigate(this@AboutActivity)
                    }

                    LiveBus.liveDataFor(LogoutEvent::class.java).postValue(LogoutEvent())
                    this@AboutActivity.finish()
                }
            }
        }
    }

}
