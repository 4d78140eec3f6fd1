/*
 * Holds a token and a privacy flag; unlike most flags here, the flag defaults to true.
 */
package com.syvivik.app.modules.main.data

class LoginData(val token: String? = "",
                val is_privacy_agreement: Boolean? = true)
