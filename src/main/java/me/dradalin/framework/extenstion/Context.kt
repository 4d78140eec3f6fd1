/*
 * Context extensions that unwrap wrapper layers to find the hosting AppCompatActivity, or finish
 * and remove the app's tasks.
 */
package me.dradalin.framework.extenstion

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

fun Context.asAppCompatActivity(): AppCompatActivity? {
    var target: Context = this
    // Stops at the first AppCompatActivity or at a context that is not a wrapper; in the latter
    // case the as? cast returns null.
    while (target is ContextWrapper && target !is AppCompatActivity) {
        target = target.baseContext
    }
    return target as? AppCompatActivity
}

fun Context.exitApp() {
    ContextCompat.getSystemService(this, ActivityManager::class.java)?.appTasks?.forEach { task ->
        task.finishAndRemoveTask()
    }
}
