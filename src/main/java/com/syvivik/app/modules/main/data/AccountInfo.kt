/*
 * Holds a nullable selection flag, url and name, which default to false, "" and "" when omitted.
 */
package com.syvivik.app.modules.main.data

class AccountInfo(val isSelected:Boolean? = false,
                  val url:String? = "",
                  val name: String? = "")
