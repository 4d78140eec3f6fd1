package com.syvivik.app.modules.main.receiver

import logger.core.print.LogPrinter
import me.dradalin.framework.data.SimpleData

/**
 * Success callback for the share report; it logs and ignores the response data.
 */
object ShareSuccessHandler : (SimpleData<Any>) -> Unit {

    override fun invoke(it: SimpleData<Any>) {
        LogPrinter.print( "twitter share Success")
    }
}
