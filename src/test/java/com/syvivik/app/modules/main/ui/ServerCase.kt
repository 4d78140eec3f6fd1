/*
 * Base for screen tests that need a live server. Each test instance owns an AppServer, started
 * before every test and stopped after it. UserData is cleared first on teardown so no token or
 * detail leaks into the next test. signIn performs a real login and stores the token and user
 * detail. addCard and subscribe seed server state through AppService, and user reads the server's
 * private user map by reflection so tests can inspect it directly.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.startAppServer
import android.os.Looper
import appserver.AppServer
import appserver.User
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.AddPayment
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.CardInfo
import com.syvivik.app.modules.main.data.LoginTokenN
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserDetail
import me.dradalin.framework.network.ApiProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.YearMonth

/** Each test's own server, signed-out UserData, and the sign-in and server-state helpers the screen tests share. */
abstract class ServerCase {
    val server = AppServer()
    /**
     * The last two digits of the year two years ahead, so the card expiry "20$year" lies in the
     * future.
     */
    val year = (YearMonth.now().year + 2) % 100
    /**
     * A getter, so every helper call builds a new client instead of reusing one.
     */
    private val app get() = ApiProvider.create(null, AppService::class.java)

    @Before
    fun startServer() {
        startAppServer(server)
    }

    @After
    fun stopServer() {
        UserData.clear()
        server.stop()
    }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 10 seconds of wall-clock time. A null or false result keeps waiting, and any
     * other value is returned, e.g. true for a Boolean check. Between polls the main looper runs
     * 10 ms of queued work and the thread sleeps 5 ms so server replies can arrive. On timeout it
     * throws AssertionError.
     */
    fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            get()?.takeIf { it != false }?.let { return it }
            idle(10)
            Thread.sleep(5)
        }
        throw AssertionError("condition not met")
    }

    /** Signs [uid] in as the sign-in screens leave it: token and user detail held. */
    fun signIn(uid: String): UserDetail {
        // Clears first so a previous user's detail cannot survive a failed login.
        UserData.clear()
        val token = ApiProvider.create(null, AuthService::class.java)
            .loginN(LoginTokenN(AppServer.idToken(uid, "$uid@mail.test"), "", true, false)).execute().body()!!.data!!.token
        UserData.token.value = token
        return refresh()
    }

    fun refresh(): UserDetail = app.userDetail().execute().body()!!.data!!.also { UserData.userDetail.value = it }

    fun addCard() = app.addPayment(AddPayment(CardInfo("Ann", "Lee", "4242424242424242", "12", "20$year", "123"), true)).execute()

    fun subscribe(operation: String, vararg names: String) = app.addPlatform(AddPlatform(arrayOf(*names), operation)).execute()

    @Suppress("UNCHECKED_CAST")
    fun user(uid: String) = (AppServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<String, User>)[uid]!!
}
