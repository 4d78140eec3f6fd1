/*
 * Prepares process-wide services when the process starts, before any activity is created, and then
 * fills the route table. onCreate sets up the framework environment. It then gives the network
 * layer a way to build its Retrofit client, starts dependency injection through KoinInit, and
 * registers paths last. Screens later open one another by passing these path strings to the
 * router, which looks up the class or handler registered here.
 */
package com.syvivik.app

import android.app.Application
import com.syvivik.app.modules.main.KoinInit
import com.syvivik.app.modules.main.ui.AboutActivity
import com.syvivik.app.modules.main.ui.AddPaymentActivity
import com.syvivik.app.modules.main.ui.AgreementActivity
import com.syvivik.app.modules.main.ui.IntegralActivity
import com.syvivik.app.modules.main.ui.PointsHistoryActivity
import com.syvivik.app.modules.main.ui.RedeemNowActivity
import com.syvivik.app.modules.main.ui.SettingActivity
import com.syvivik.app.modules.main.ui.SetupNicknamePinActivity
import com.syvivik.app.modules.main.ui.WebActivity
import com.syvivik.app.modules.main.ui.YouTubePlayerActivity
import com.syvivik.app.modules.main.ui.login.LoginActivity
import com.syvivik.app.modules.main.ui.login.LoginFireBaseActivity
import com.syvivik.app.modules.main.ui.login.LogoutRouteHandler
import com.syvivik.app.modules.main.ui.login.RegisterActivity
import com.syvivik.app.modules.main.ui.login.SubscriptionActivity
import ezy.arch.router.Router
import me.dradalin.framework.AppEnv
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.network.RetrofitFactory

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEnv.init(this)
        // ApiProvider receives a lambda rather than a built client, so the client is created only
        // when ApiProvider invokes it, with this Application as context.
        ApiProvider.setup { RetrofitFactory.create(this) {} }
        KoinInit().init(this)
        registerRoutes()
    }

    /**
     * "main", "autofill" and "points_exchange" are not in this app: the router reports them as
     * unknown routes and opens nothing.
     */
    private fun registerRoutes() {
        // Callers must pass these exact strings, slashes included, such as "user/setting" or
        // "login/firebase".
        Router.register("agreement", AgreementActivity::class.java)
        Router.register("add/payment", AddPaymentActivity::class.java)
        Router.register("subscription", SubscriptionActivity::class.java)
        Router.register("user/setting", SettingActivity::class.java)
        Router.register("about", AboutActivity::class.java)
        Router.register("web", WebActivity::class.java)
        Router.register("youtube/player", YouTubePlayerActivity::class.java)
        Router.register("nickname/pin", SetupNicknamePinActivity::class.java)
        // Registered as an object instead of an activity class, so this path is served by that
        // handler instance rather than by a launched class.
        Router.register("logout", LogoutRouteHandler())
        Router.register("login", LoginActivity::class.java)
        Router.register("login/firebase", LoginFireBaseActivity::class.java)
        Router.register("register", RegisterActivity::class.java)
        Router.register("integral", IntegralActivity::class.java)
        Router.register("points_history", PointsHistoryActivity::class.java)
        Router.register("redeem_now", RedeemNowActivity::class.java)
    }
}
