// Plain stand-in for the Facebook SDK's ShareDialog (the SDK is not served): show() starts the share screen for a result, which reaches the callback through the CallbackManager.
package com.facebook.share.widget

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent

class ShareDialog(private val activity: Activity) {

    /** The share screen answers RESULT_OK (shared, extra "postId") or anything else (cancelled). */
    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<Sharer.Result>) {
        (callbackManager as? CallbackManagerImpl)?.registerCallback(REQUEST_CODE) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) callback.onSuccess(Sharer.Result(data?.getStringExtra("postId")))
            else callback.onCancel()
        }
    }

    fun show(content: ShareLinkContent) {
        // One fixed intent; the SDK picks the Facebook app or web dialog.
        activity.startActivityForResult(Intent(ACTION).putExtra(EXTRA_QUOTE, content.quote)
            .putExtra(EXTRA_LINK, content.contentUrl?.toString()), REQUEST_CODE)
    }

    companion object {
        /** The SDK's share request code: its default offset 0xface plus the Share offset 1. */
        const val REQUEST_CODE = 0xface + 1
        const val ACTION = "com.facebook.platform.PLATFORM_ACTIVITY"
        const val EXTRA_QUOTE = "quote"
        const val EXTRA_LINK = "link"

        /**
         * True just for ShareLinkContent; the SDK also asks whether a share mode is available.
         */
        @JvmStatic
        fun canShow(contentType: Class<*>): Boolean = contentType == ShareLinkContent::class.java
    }
}
