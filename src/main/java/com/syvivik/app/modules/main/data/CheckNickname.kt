/*
 * Wraps a single nickname string, which must be non-null and has no default.
 */
package com.syvivik.app.modules.main.data

class CheckNickname(val nickname: String)
