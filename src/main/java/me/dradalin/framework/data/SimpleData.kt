/*
 * Wraps a payload with a code and message; only the payload is nullable.
 */
package me.dradalin.framework.data

/**
 * Callers must always pass data, since it has no default.
 */
data class SimpleData<T>(val code: Int = 0, val message: String = "", val data: T?)
