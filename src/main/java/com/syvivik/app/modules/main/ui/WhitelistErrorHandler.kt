/*
 * Error handler for the whitelist request that only logs a fixed info message.
 */
package com.syvivik.app.modules.main.ui

import app.log.extension.logi
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class WhitelistErrorHandler : ErrorHandler() {
    override fun showResponseError(error: ResponseError?) {
        "登录失败了----->".logi()
    }
}
