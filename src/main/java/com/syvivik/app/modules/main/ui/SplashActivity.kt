/*
 * Startup screen that picks the web base URL from a test flag, creates a persistent random
 * identity once and starts the Branch session. It then routes to main when the user is logged in,
 * or to login otherwise, and finishes itself. If a new intent reaches the activity while it is
 * alive, the Branch session is re-initialised with that intent.
 */
package com.syvivik.app.modules.main.ui

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent

import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.utils.Prefs

import core.data.pref.BooleanPref

import ezy.arch.router.Router
import ezy.ui.systemui.SystemUI

import io.branch.referral.Branch

import me.dradalin.framework.UserData
import me.dradalin.framework.WebViewConfig
import me.dradalin.framework.ui.ArchActivity

import java.util.UUID

class SplashActivity : ArchActivity(R.layout.acticity_splash) {

    private var isAgreedPrivacyPolicy by BooleanPref()
    private var isTestVersion by BooleanPref(false)
    private val branchCallback = BranchInitCallback


    private fun proceed() {
        navigateNext()
    }

    private fun navigateNext() {
        if (UserData.isLoggedIn) {
            val request = Router.build("main")
            // CLEAR_TOP removes activities above an existing main instance instead of stacking a
            // new one on top of them.
            request.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            request.navigate(this)
        } else {
            Router.build("login").navigate(this)
        }
        finish()
    }

    fun onAgreementResult(agreed: Boolean) {
        proceed()
    }

    override fun initView() {

        val bar = SystemUI
            .statusBar(this)
            .translucent()
        bar.color(Color.TRANSPARENT)
        bar.dark(false)

        if (isTestVersion) {
            WebViewConfig.configBaseUrl.postValue("https://web.test.app.example/")
        } else {
            WebViewConfig.configBaseUrl.postValue("https://web.app.example/")
        }
        // A new identity is generated only when the stored value is empty, so the same identity
        // persists across launches.
        if (Prefs.get(this, "identity", "").toString().isEmpty()) {
            val identity = UUID.randomUUID().toString()
            Prefs.put(this, "identity", identity)
        }

        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(branchCallback)
        // Passes the launching intent's data URI, which may be null, so the session can pick up a
        // link that opened the app.
        sessionBuilder.withData(intent?.data)
        sessionBuilder.init()

        onAgreementResult(isAgreedPrivacyPolicy)
    }

    /**
     * Returning true consumes the key. Back and home therefore never reach the default handling,
     * while every other key does.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //屏蔽后退键
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME || super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent runs before reInit, so the re-initialised session sees the new intent instead
        // of the original launch intent.
        setIntent(intent)
        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(branchCallback)
        sessionBuilder.reInit()
    }
}
