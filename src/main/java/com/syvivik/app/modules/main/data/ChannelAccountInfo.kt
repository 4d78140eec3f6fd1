/*
 * Holds an account and password pair, both non-null and defaulting to empty strings.
 */
package com.syvivik.app.modules.main.data

class ChannelAccountInfo(val account:String = "",
                         val password: String = "")
