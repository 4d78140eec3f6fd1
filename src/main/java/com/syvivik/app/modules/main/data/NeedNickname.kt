/*
 * Nickname prompt flag and texts; all fields nullable, defaulting to false or empty.
 */
package com.syvivik.app.modules.main.data

class NeedNickname (
    val need: Boolean?=false,
    val title: String?="",
    val detail: String?="",
    val btn_title: String?=""
    )
