/*
 * Logs the user out when the dialog is confirmed. It ends the Intercom session, clears stored user
 * data, posts a LogoutEvent on LiveBus for observers and logs a "logout" analytics event. It then
 * routes to "login" and finishes the activity that showed the dialog.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ezy.arch.router.Router
import io.intercom.android.sdk.Intercom
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.event.LogoutEvent
import me.dradalin.framework.util.EventTracker

class LogoutConfirmListener(private val activity: AppCompatActivity): DialogInterface.OnClickListener {


        override fun onClick(dialog: DialogInterface?, which: Int) {
            Intercom.client().logout()
            UserData.clear()
            LiveBus.liveDataFor(LogoutEvent::class.java).postValue(LogoutEvent())
            EventTracker.getInstance(activity.applicationContext).logEvent("logout")
            val builder = Router.build("login")
            // These flags start login in a new task, or clear any activities above an existing
            // login screen.
            builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            builder.navigate(activity)
            // Finishing after navigating removes the screen behind the dialog, so Back cannot
            // return to it.
            activity.finish()
        }


}
