/*
 * Answers a logout route by asking for confirmation: Confirm runs LogoutConfirmListener and Cancel
 * runs LogoutCancelListener.
 */
package com.syvivik.app.modules.main.ui.login

import ezy.arch.router.RouteHandler
import ezy.arch.router.RouteRequest
import ezy.handy.extension.alertDialog
import me.dradalin.framework.extenstion.asAppCompatActivity

class LogoutRouteHandler : RouteHandler {
    override fun handle(request: RouteRequest) {
        // When the request context yields no AppCompatActivity, no dialog is shown and nothing
        // happens.
        request.context.asAppCompatActivity()?.let {
            it.alertDialog("Are you sure you want to exit the account?", "Warm prompt").apply {
                setPositiveButton("Confirm", LogoutConfirmListener(it))
                setNegativeButton("Cancel", LogoutCancelListener())
                show()
            }
        }
    }

}
