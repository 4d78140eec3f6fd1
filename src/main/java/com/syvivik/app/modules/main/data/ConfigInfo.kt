/*
 * Holds a qr_web_need flag and a time string, defaulting to false and empty.
 */
package com.syvivik.app.modules.main.data

class ConfigInfo(
    val qr_web_need: Boolean? = false,
    val time: String? = ""
)
