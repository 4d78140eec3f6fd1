/*
 * Log entry whose fields, including id, may all be null.
 */
package me.dradalin.framework.data

data class Log(val id: Int?, val title: String?, val value: String?, val time: String?)
