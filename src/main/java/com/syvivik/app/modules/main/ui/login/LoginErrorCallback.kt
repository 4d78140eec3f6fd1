/*
 * Handles a failed login response by writing one fixed log line, without reading the error or
 * showing anything.
 */
package com.syvivik.app.modules.main.ui.login

import app.log.extension.logi

import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class LoginErrorCallback : ErrorHandler() {
    override fun showResponseError(error: ResponseError?) {
        "登录失败了----->".logi()
    }
}
