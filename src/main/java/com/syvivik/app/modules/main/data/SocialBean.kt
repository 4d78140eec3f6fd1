/*
 * Holds one nullable share type string, which defaults to empty.
 */
package com.syvivik.app.modules.main.data

class SocialBean (
    val share_type: String?="",

)
