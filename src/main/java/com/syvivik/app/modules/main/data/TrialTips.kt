/*
 * Trial tip texts with a nullable Int code defaulting to 0; the strings default to empty.
 */
package com.syvivik.app.modules.main.data

class TrialTips (
    val url: String?="",
    val title: String?="",
    val content: String?="",
    val time: String?="",
    val message: String?="",
    val code: Int?=0
)
