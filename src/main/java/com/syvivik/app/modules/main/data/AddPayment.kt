/*
 * Pairs a required CardInfo with a trial_check flag that can still be changed after construction.
 */
package com.syvivik.app.modules.main.data

class AddPayment(
    val card: CardInfo,
    var trial_check:Boolean
)
