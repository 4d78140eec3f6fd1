/*
 * Holds a describe string and a replaceable, nullable list of strings that defaults to null.
 */
package com.syvivik.app.modules.main.data

class IntegralRuleInfo(
    val describe: String? = "",
    var themedisplay: List<String>? = null
)
