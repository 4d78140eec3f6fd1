/*
 * Failure handler passed to the nickname check request; its empty override displays no response
 * error.
 */
package com.syvivik.app.modules.main.ui

import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class NicknameCheckCallback : ErrorHandler() {
    override fun showResponseError(e: ResponseError?) {
    }
}
