/*
 * Menu entry; all fields nullable, with order defaulting to 0 and strings to empty.
 */
package com.syvivik.app.modules.main.data

class ProfileMenu (
    val title: String?="",
    val icon: String?="",
    val url: String?="",
    val order: Int?=0
)
