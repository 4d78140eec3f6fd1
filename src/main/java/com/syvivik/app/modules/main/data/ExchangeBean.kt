/*
 * Wraps one non-null integer points value, which has no default and must always be passed.
 */
package com.syvivik.app.modules.main.data

class ExchangeBean(val points: Int)
