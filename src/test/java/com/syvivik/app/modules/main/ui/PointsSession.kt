/*
 * Sets up a points test against a fresh server. It signs a user in through the real auth API and
 * puts the returned token in UserData, then builds the AppService that share uses to earn points
 * and score uses to read the server-side balance. close must run after each test, because it stops
 * the server and clears UserData so the next session does not inherit the token. highlighted casts
 * a TextView's text to Spanned, which throws if it is plain, and returns the ForegroundColorSpan
 * ranges as strings.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.startAppServer
import com.syvivik.app.waitFor
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import appserver.AppServer
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginTokenN
import com.syvivik.app.modules.main.data.SocialBean
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.network.ApiProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A fresh AppServer the app points at, with a signed-in user whose token UserData holds. */
class PointsSession {
    val server = startAppServer()
    val base = AppConfig.baseUrl.value!!
    val api: AppService

    init {
        UserData.token.value = login("me")
        api = ApiProvider.create(null, AppService::class.java)
    }

    fun login(name: String, ref: String = ""): String = ApiProvider.create(null, AuthService::class.java)
        .loginN(LoginTokenN(AppServer.idToken("uid-$name", "$name@mail.test"), ref, true)).execute().body()!!.data!!.token!!

    /**
     * Each share is its own request. Three shares give a server balance of 30 in the redeem test,
     * which later expects 30 − 20 = 10.
     */
    fun share(type: String, times: Int = 1) = repeat(times) { api.setSocialShare(SocialBean(type)).execute() }
    fun score() = api.getInviteInfo().execute().body()!!.data!!.total_score
    fun close() { server.stop(); UserData.clear() }
}

/** The parts of a TextView's text that are coloured. */
fun TextView.highlighted(): List<String> = (text as Spanned).let { s ->
    s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() }
}
