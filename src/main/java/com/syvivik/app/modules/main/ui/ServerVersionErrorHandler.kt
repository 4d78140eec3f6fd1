/*
 * Error handler for the server version request that only logs a fixed info message.
 */
package com.syvivik.app.modules.main.ui

import app.log.extension.logi
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class ServerVersionErrorHandler : ErrorHandler() {
    override fun showResponseError(error: ResponseError?) {
        "登录失败了----->".logi()
    }
}
