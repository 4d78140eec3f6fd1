/*
 * Holds an invite count, a mutable total score and an optional ShareInfo that defaults to null.
 */
package com.syvivik.app.modules.main.data

class InviteInfo(
    val invite_user_num: Int? = 0,
    var total_score: Int? = 0,
    var share: ShareInfo?  = null
)
