package me.dradalin.framework.network

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Double that travels as a JSON string (see StringToDoubleAdapter).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class StringToDouble
