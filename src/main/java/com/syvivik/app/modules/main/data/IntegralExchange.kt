/*
 * Wraps one nullable total_score integer that defaults to zero.
 */
package com.syvivik.app.modules.main.data

class IntegralExchange(
    val total_score: Int? = 0
)
