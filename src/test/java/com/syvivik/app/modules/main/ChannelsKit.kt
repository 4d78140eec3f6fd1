/*
 * Helpers for channel-account screen tests. server must run first so ApiProvider targets the new
 * base URL. signIn then logs a user in through the app's own ApiProvider, stores the token where
 * the app keeps its session and can start a trial. row forces a layout pass so a RecyclerView row
 * exists before a test reads it.
 */
package com.syvivik.app.modules.main

import com.syvivik.app.startAppServer
import com.syvivik.app.waitFor
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import appserver.AppServer
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.LoginToken
import me.dradalin.framework.UserData
import me.dradalin.framework.network.ApiProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Test plumbing for the channel-account screens: the server replacement, a signed-in user, waiting. */
object ChannelsKit {
    /** Starts a fresh server, points the app at it and clears the session. */
    fun server(): AppServer = startAppServer()

    /** Signs [name] in as the login screens do (token kept in UserData) and starts a trial of [platforms]. */
    fun signIn(name: String, vararg platforms: String): AppService {
        // Calls run synchronously with execute, so the token is stored before signIn returns.
        val login = ApiProvider.create(null, AuthService::class.java)
            .login(LoginToken(AppServer.idToken("uid-$name", "$name@mail.test"))).execute()
        UserData.token.value = login.body()!!.data!!.token
        val api = ApiProvider.create(null, AppService::class.java)
        // With no platforms no trial is requested; the trial's response is not checked.
        if (platforms.isNotEmpty()) api.addPlatform(AddPlatform(arrayOf(*platforms), "trial_1")).execute()
        return api
    }

    /** Row [position] of a list, laid out first when it is not on screen. */
    fun row(list: RecyclerView, position: Int): View {
        // Lays out only when the row has no view holder yet.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            val root = list.rootView
            // Measures the whole window at 1080 px wide and at most 1920 px high. A row below that
            // height still has no holder, and !! then throws.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
