/*
 * Helpers for Robolectric tests that talk to AppServer. startAppServer prepares the server, the
 * base URL and an empty session, and waitFor pumps the main looper while replies arrive on other
 * threads.
 */
package com.syvivik.app

import android.os.Looper
import appserver.AppServer
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [condition] holds: requests finish on OkHttp's threads. */
fun waitFor(condition: () -> Boolean) {
    // Gives up after 10 s; the condition is then checked once more and the assertion fails the
    // test.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        // Runs whatever the network threads have posted so far; the short sleep lets them make
        // progress.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(condition())
}

/** Starts [server], points the app at it and clears the session. */
fun startAppServer(server: AppServer = AppServer()): AppServer {
    // The base URL must be set before any client is built, so later ApiProvider clients target
    // this server.
    AppConfig.baseUrl.setValue(server.start())
    UserData.clear()
    return server
}
