// Plain stand-in for Twitter Kit's TweetComposer (discontinued, not served): show() opens the web composer with the text and link, as the kit does without the Twitter app.
package com.twitter.sdk.android.tweetcomposer

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URL

class TweetComposer {
    class Builder(private val context: Context) {
        private var text: String? = null
        private var url: URL? = null

        fun text(text: String?) = apply { this.text = text }
        fun url(url: URL?) = apply { this.url = url }

        /**
         * Always goes to the web intent, whereas Twitter Kit first hands the tweet to the
         * installed Twitter app.
         */
        fun show() {
            val uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                .appendQueryParameter("text", text.orEmpty()).appendQueryParameter("url", url?.toString().orEmpty()).build()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}

/** The composer's upload broadcasts, sent to the app's own package. */
object TweetUploadService {
    const val UPLOAD_SUCCESS = "com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS"
    const val UPLOAD_FAILURE = "com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE"
    const val EXTRA_TWEET_ID = "EXTRA_TWEET_ID"
    const val EXTRA_RETRY_INTENT = "EXTRA_RETRY_INTENT"
}
