package com.syvivik.app

import android.app.Application
import com.syvivik.app.modules.main.KoinInit
import com.syvivik.app.modules.main.ui.IntegralActivity
import com.syvivik.app.modules.main.ui.PointsHistoryActivity
import com.syvivik.app.modules.main.ui.RedeemNowActivity
import ezy.arch.router.Router
import me.dradalin.framework.AppEnv
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.network.RetrofitFactory

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEnv.init(this)
        ApiProvider.setup { RetrofitFactory.create(this) {} }
        KoinInit().init(this)
        registerRoutes()
    }

    /**
     * "main", "autofill" and "points_exchange" are not in this app: the router reports them as
     * unknown routes and opens nothing.
     */
    private fun registerRoutes() {
        Router.register("integral", IntegralActivity::class.java)
        Router.register("points_history", PointsHistoryActivity::class.java)
        Router.register("redeem_now", RedeemNowActivity::class.java)
    }
}
