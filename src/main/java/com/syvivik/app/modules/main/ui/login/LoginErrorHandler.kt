/*
 * Handles login request errors; its showResponseError override only logs a failure message and
 * shows the user nothing.
 */
package com.syvivik.app.modules.main.ui.login

import app.log.extension.logi
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class LoginErrorHandler : ErrorHandler() {

    override fun showResponseError(e: ResponseError?) {
        "登录失败了----->".logi()
    }
}
