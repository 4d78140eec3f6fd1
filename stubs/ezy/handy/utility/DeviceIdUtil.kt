// Working replacement for ezy.handy.utility.DeviceIdUtil: device ids from the Android APIs.
package ezy.handy.utility

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.UUID

object DeviceIdUtil {

    /** SIM serial number; null when absent. Throws SecurityException without the permission. */
    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSIM(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return tm?.simSerialNumber?.takeIf { it.isNotBlank() }
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotBlank() }

    /** A random UUID made on first call and kept in SharedPreferences. */
    fun getUUID(context: Context): String {
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("uuid", it).apply()
        }
    }
}
