/*
 * Wraps a nullable IntegralRuleInfo list, which has no default and must be passed.
 */
package com.syvivik.app.modules.main.data

class RuleInfo (
    val rule: List<IntegralRuleInfo>?
)
