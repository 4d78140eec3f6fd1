/*
 * Holds a verify flag and a time string, defaulting to false and empty.
 */
package com.syvivik.app.modules.main.data

class EmailNeedInfo(
    val verify:Boolean? = false,
    val time:String? = ""
)
