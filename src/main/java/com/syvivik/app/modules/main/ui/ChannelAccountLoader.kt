/*
 * Fetches the channel account for a source package and handles the reply inside the response
 * callback. Any non-empty server message is shown as a toast. When data is present, it is posted
 * to LiveBus as a ChannelAccountEvent and logged to both analytics trackers.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.ChannelAccountEvent
import com.syvivik.app.modules.main.data.GetChannelAccount
import com.syvivik.app.modules.main.utils.AppUtils

import ezy.handy.extension.toast

import me.dradalin.framework.LiveBus
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.FacebookEventLogger

class ChannelAccountLoader {

    companion object {

        fun fetchAccount(activity: AuthBrowserActivity, sourcePkg: String) {
            ApiProvider.create(null, AppService::class.java)
                .getAccount(GetChannelAccount(sourcePkg))
                .asResultActivity(activity, true) { resp ->

                    if(resp.message.isNotEmpty())
                        activity.toast(resp.message)

                    // A response with null data still shows its message, but it posts no event and
                    // logs nothing.
                    resp.data?.let {
                        LiveBus.liveDataFor(ChannelAccountEvent::class.java).postValue(ChannelAccountEvent(it))

                        EventTracker.getInstance(activity.applicationContext)
                            .logEvent("get_account", "channel", AppUtils.getChannelNameFromPackage(sourcePkg))

                        FacebookEventLogger.getInstance(activity.applicationContext)
                            .logEvent("fb_mobile_level_achieved")
                    }
                }
        }
    }
}
