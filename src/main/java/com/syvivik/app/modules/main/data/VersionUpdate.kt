/*
 * Update notice values; need is mutable, and time is a nullable Long defaulting to 0.
 */
package com.syvivik.app.modules.main.data

class VersionUpdate(
    val url: String?="",
    var need: Boolean?=false,
    val title: String?="",
    val version: String?="",
    val time: Long?=0,
)
