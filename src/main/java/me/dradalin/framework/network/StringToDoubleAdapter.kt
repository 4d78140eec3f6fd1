/*
 * Moshi adapter for fields marked @StringToDouble: the JSON string "3.5" reads as 3.5 and is
 * written back as a string. Non-numeric text throws on reading.
 */
package me.dradalin.framework.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class StringToDoubleAdapter {
    @FromJson
    @StringToDouble
    fun fromJson(value: String): Double {
        return value.toDouble()
    }

    @ToJson
    fun toJson(@StringToDouble value: Double): String {
        return value.toString()
    }
}
