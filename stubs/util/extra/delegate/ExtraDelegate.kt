// Working replacement for util.extra.delegate.ExtraDelegate: an Activity intent extra as a property.
package util.extra.delegate

import android.app.Activity
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The extra keyed by the property name; [default] when it is absent or null. */
class ExtraDelegate<T>(private val default: T) : ReadWriteProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent?.extras?.get(property.name) as T? ?: default

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: T) {
        thisRef.intent.putExtra(property.name, value as Serializable?)
    }
}

/** Without a default: "" for String, false for Boolean, 0 for Int and Long; other types must pass one. */
inline fun <reified T : Any> ExtraDelegate(): ExtraDelegate<T> = ExtraDelegate(
    when (T::class) {
        String::class -> ""
        Boolean::class -> false
        Int::class -> 0
        Long::class -> 0L
        else -> throw IllegalArgumentException("ExtraDelegate<${T::class.java.name}> needs a default")
    } as T
)
