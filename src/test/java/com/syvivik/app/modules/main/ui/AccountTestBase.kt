/*
 * Base for tests that need a signed-in account at a live AppServer. Before each test it starts the
 * server, keeps the base URL the app was pointed at, and routes "login" to the empty Login
 * activity so that checks on started activities can name it. After each test it stops the server.
 * The helpers sign in through the real AuthService call, run the main looper, click views and take
 * started intents in the order they were started.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.startAppServer
import com.syvivik.app.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import appserver.AppServer
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginToken
import androidx.test.core.app.ApplicationProvider
import ezy.arch.router.Router
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.network.ApiProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts an AppServer per test, points the app at it and stands in for the "login" screen. */
abstract class AccountTestBase {
    class Login : Activity()

    val server = AppServer()
    /**
     * Holds the app's base URL as it was set at startup, so tests can restore AppConfig.baseUrl
     * after a screen changes it.
     */
    lateinit var url: String

    @Before
    fun startServer() {
        startAppServer(server)
        url = AppConfig.baseUrl.value!!
        Router.register("login", Login::class.java)
    }

    @After
    fun stopServer() = server.stop()

    /** Signs [name] in at the server the way the login screens do, and holds the session token. */
    fun signIn(name: String) {
        UserData.token.value = ApiProvider.create(null, AuthService::class.java)
            .login(LoginToken(AppServer.idToken("fb-$name", "$name@mail.test"))).execute().body()!!.data!!.token
    }

    /**
     * With the default of 0 ms, only tasks that are already due run.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * performClick returns true only when a click listener is attached, so a view with no listener
     * fails the test.
     */
    fun click(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    /**
     * Takes the next started activity off the application's queue, so each call consumes one; it
     * returns null when none is left.
     */
    fun next(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity

    /** The next started activity's intent, checked to be [target]. */
    fun started(target: Class<*>): Intent = next()!!.also { assertEquals(target.name, it.component?.className) }
}
