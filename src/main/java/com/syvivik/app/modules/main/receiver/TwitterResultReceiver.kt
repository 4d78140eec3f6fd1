/*
 * Handles Twitter composer broadcasts. On the upload-success action it reports a twitter share to
 * the app server and passes the result to ShareSuccessHandler. Any other action only reads the
 * retry intent extra.
 */
package com.syvivik.app.modules.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.SocialBean
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.ApiProvider

class TwitterResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Kotlin's nullable equals returns false for a null action, so a null action takes the
        // else branch.
        if (intent.action.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS")) {
            val tweetId = intent.extras!!.getLong("EXTRA_TWEET_ID")
            ApiProvider.create(null, AppService::class.java).setSocialShare(SocialBean("twitter")).asResult(ShareSuccessHandler)
        } else {
            val retryIntent = intent.extras!!.getParcelable<Intent>("EXTRA_RETRY_INTENT")
        }
    }

}
