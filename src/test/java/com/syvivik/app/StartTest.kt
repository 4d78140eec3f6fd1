/*
 * Robolectric checks of start-up and routing. With the session cleared, the splash screen must
 * open the login screen and finish itself. The Router must turn a registered path with query,
 * extras, flags and request code into one startActivityForResult, while a second navigation starts
 * nothing.
 */
package com.syvivik.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.syvivik.app.modules.main.ui.SplashActivity
import com.syvivik.app.modules.main.ui.login.LoginActivity
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Serves only as a route target: the test inspects the recorded intent and never creates this
     * activity.
     */
    class Target : Activity()

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun splashOpensLoginWhenLoggedOut() {
        /**
         * Fails early if Robolectric did not build the app's own App class as the application.
         */
        assertTrue(app is App)
        /**
         * Clears any stored session so the splash takes the logged-out path.
         */
        UserData.clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun routerOpensRegisteredRoutesOnly() {
        Router.register("test/target", Target::class.java)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The query parameter arrives as a string extra beside the bundle's extras, so "from=link"
        // is read back with getStringExtra.
        Router.build("test/target?from=link").with(bundleOf("id" to 7)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).requestCode(3).navigate(caller)
        // Because a request code was given, the start is recorded as a start for result.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(Target::class.java.name, started.intent.component?.className)
        assertEquals(7, started.intent.getIntExtra("id", 0))
        assertEquals("link", started.intent.getStringExtra("from"))
        assertTrue(started.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(3, started.requestCode)
        // Clears the record so the null check below sees only the second navigation.
        shadowOf(caller).clearNextStartedActivities()

        Router.build("main").navigate(caller)
        // Navigating to "main" must start no activity from this caller.
        assertNull(shadowOf(caller).nextStartedActivity)
    }
}
