// Working replacement for core.data.pref.BooleanPref: a Boolean kept in the app's SharedPreferences.
package core.data.pref

import android.content.Context
import me.dradalin.framework.AppEnv
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** One preferences file for every BooleanPref, keyed by the property name. */
class BooleanPref(private val default: Boolean = false) : ReadWriteProperty<Any?, Boolean> {

    private val prefs get() = AppEnv.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        prefs.getBoolean(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(property.name, value).apply()
    }
}
