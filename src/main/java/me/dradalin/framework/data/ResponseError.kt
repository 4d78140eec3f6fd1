/*
 * Error code and message pair; only the message can be reassigned.
 */
package me.dradalin.framework.data

data class ResponseError(val code: Int? = 0, var message: String? = "") {
}
