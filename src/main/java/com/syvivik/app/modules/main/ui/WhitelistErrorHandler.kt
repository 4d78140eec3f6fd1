package com.syvivik.app.modules.main.ui

import logger.core.print.LogPrinter
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler

class WhitelistErrorHandler : ErrorHandler() {
    /**
     * Overrides showResponseError so a failed whitelist request only logs.
     */
    override fun showResponseError(error: ResponseError?) {
        LogPrinter.print("登录失败了----->")
    }
}
