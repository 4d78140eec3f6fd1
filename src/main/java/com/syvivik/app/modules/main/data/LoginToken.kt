/*
 * Wraps a single non-null id_token string that defaults to empty.
 */
package com.syvivik.app.modules.main.data

class LoginToken(
    val id_token: String = ""
)
