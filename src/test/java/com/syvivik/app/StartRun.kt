/*
 * A Robolectric test used as a launcher. It sends logs to stdout, points AppConfig at a fresh
 * AppServer, then starts from the package's launch intent. It builds each activity the app starts,
 * idles it, and prints the activity's class and visible texts until no further start is recorded.
 */
package com.syvivik.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import appserver.AppServer
import me.dradalin.framework.AppConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): starts the server replacement, points the app at it, launches the
 * manifest's launcher activity and prints each screen it reaches. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartRun {

    /**
     * Collects text depth-first from visible views only; an empty TextView falls back to its hint,
     * and blank strings are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().ifEmpty { view.hint?.toString() ?: "" }).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        // Robolectric's captured logs, including the app's Log calls, are echoed to stdout.
        ShadowLog.stream = System.out
        val server = AppServer()
        val url = server.start()
        AppConfig.baseUrl.setValue(url)
        println("server replacement: $url")
        val app: Application = ApplicationProvider.getApplicationContext()
        // Null when the manifest has no launcher activity, and then the loop never runs.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup drives the activity through create, start, post-create, resume and becoming
            // visible.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // About one second of idling with real sleeps, so replies from network threads reach
            // the main looper before the screen is read.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            println("screen: ${type.name} ${texts(activity.window.decorView)}")
            // The next recorded start, or null, which ends the walk.
            intent = shadowOf(app).nextStartedActivity
        }
        println("no further screen")
        server.stop()
    }
}
