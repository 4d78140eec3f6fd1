package com.syvivik.app.modules.main.ui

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
import me.dradalin.framework.util.GuideDialogManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A fresh AppServer the app points at, with a signed-in user whose token UserData holds. */
class PointsSession {
    val server = AppServer()
    val base = server.start()
    val api: AppService

    init {
        AppConfig.baseUrl.setValue(base)
        UserData.clear()
        UserData.token.value = login("me")
        // The guide-dialog queue is app-wide: drop what earlier tests left in it.
        GuideDialogManager.getInstance().let { m ->
            while (m.dialogQueue.poll() != null) Unit
            m.javaClass.getDeclaredField("currentDialog").apply { isAccessible = true }.set(m, null)
        }
        api = ApiProvider.create(null, AppService::class.java)
    }

    fun login(name: String, ref: String = ""): String = ApiProvider.create(null, AuthService::class.java)
        .loginN(LoginTokenN(AppServer.idToken("uid-$name", "$name@mail.test"), ref, true)).execute().body()!!.data!!.token!!

    fun share(type: String, times: Int = 1) = repeat(times) { api.setSocialShare(SocialBean(type)).execute() }
    fun score() = api.getInviteInfo().execute().body()!!.data!!.total_score
    fun close() { server.stop(); UserData.clear() }
}

/** Idles the main looper until [condition] holds (requests finish on OkHttp's threads). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** The parts of a TextView's text that are coloured. */
fun TextView.highlighted(): List<String> = (text as Spanned).let { s ->
    s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() }
}
