/*
 * Holds a value string and a time string, both nullable and defaulting to empty.
 */
package com.syvivik.app.modules.main.data

class CodeInfo(
    val value:String? = "",
    val time: String? = ""
)
