/*
 * Card and trial flags plus an active tip; all nullable, defaulting to false or empty.
 */
package com.syvivik.app.modules.main.data

class SubscriptionResp (
    val card: Boolean?=false,
    val trial: Boolean?=false,
    val active_tip: String?=""
    )
