/*
 * Logs a fixed info message when a Twitter share upload is reported successful.
 */
package com.syvivik.app.modules.main.receiver

import app.log.extension.logi
import me.dradalin.framework.data.SimpleData

object ShareSuccessHandler : (SimpleData<Any>) -> Unit {

    override fun invoke(it: SimpleData<Any>) {
        "twitter share Success".logi()
    }
}
