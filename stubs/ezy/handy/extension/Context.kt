// Working replacement for the ezy.handy.extension Context helpers the app calls.
package ezy.handy.extension

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Process
import android.widget.Toast

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** dp to px, rounded to the nearest pixel. */
fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** The application's `<meta-data>` value for [key] as a string, or null when absent. */
fun Context.getMetaData(key: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()

@Suppress("DEPRECATION")
fun Context.getVersionCode(): Int = packageManager.getPackageInfo(packageName, 0).versionCode

fun Context.getVersionName(): String = versionName(packageName)

/** Version name of the installed package [pkg]; empty when it is not installed or has none. */
fun Context.versionName(pkg: String): String = try {
    packageManager.getPackageInfo(pkg, 0).versionName ?: ""
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

fun Context.isDebug(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/** True in the process named after the package (a process not listed by the system counts as main). */
fun Context.isMainProcess(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    return name == null || name == packageName
}

/** A builder preset with [message] and [title]; the caller adds buttons and calls show(). */
fun Context.alertDialog(message: CharSequence, title: CharSequence): AlertDialog.Builder =
    AlertDialog.Builder(this).setMessage(message).setTitle(title)
