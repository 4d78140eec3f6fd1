/*
 * Wraps one nullable get_account flag that defaults to false when omitted.
 */
package com.syvivik.app.modules.main.data

class GetAccountBean(
    val get_account: Boolean? = false
)
