/*
 * Share links, titles and background image URLs for general, Twitter and Facebook sharing; all
 * nullable, defaulting to empty.
 */
package com.syvivik.app.modules.main.data

class ShareInfo (
    val share_url: String?="",
    val share_title: String?="",
    val twitter_share_url: String?="",
    val twitter_share_title: String?="",
    val facebook_bg_url: String?="",
    val twitter_bg_url: String?="",
    val share_link_url: String?=""
)
