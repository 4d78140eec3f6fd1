/*
 * Wraps one nullable trial_status flag that defaults to false when no value is passed.
 */
package com.syvivik.app.modules.main.data

class AddPaymentResp(val trial_status: Boolean? = false)
