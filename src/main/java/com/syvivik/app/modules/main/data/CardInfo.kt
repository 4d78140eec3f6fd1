/*
 * Holds the cardholder's first and last name, the card number, expiry month and year, and the cvc,
 * all as required strings.
 */
package com.syvivik.app.modules.main.data

class CardInfo(
    val first_name: String,
    val last_name: String,
    val number: String,
    val exp_month: String,
    val exp_year: String,
    val cvc: String
)
