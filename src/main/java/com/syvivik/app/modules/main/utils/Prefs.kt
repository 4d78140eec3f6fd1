/*
 * Reads and writes one private SharedPreferences file named by NAME. get picks the typed getter
 * from the runtime type of default, and put only ever stores strings.
 */
package com.syvivik.app.modules.main.utils

import android.content.Context

/**
 * Values kept in the app's SharedPreferences; the default's type picks the stored type.
 */
object Prefs {
    private const val NAME = "prefs"

    fun get(context: Context, key: String, default: Any): Any? {
        val prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
        // Any other default, e.g. the Float 1.5f, is read as a String with the default "1.5".
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            else -> prefs.getString(key, default.toString())
        }
    }

    fun put(context: Context, key: String, value: String) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
