/*
 * Carries a tip's title, content and button title plus two flags, each defaulting to empty or
 * false.
 */
package com.syvivik.app.modules.main.data

class ActivityTip(
    val title:String? = "",
    val content:String? = "",
    val add_payment:Boolean? = false,
    val but_title:String? = "",
    val is_show_skip:Boolean? = false
)
