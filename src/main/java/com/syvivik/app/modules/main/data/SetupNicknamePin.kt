/*
 * Nickname and passcode pair; both are non-null with no defaults, so both must be passed.
 */
package com.syvivik.app.modules.main.data

class SetupNicknamePin(
    val nickname: String,
    val passcode: String
)
