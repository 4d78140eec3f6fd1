/*
 * Checks that the Twitter upload broadcasts award points only on success. Each test gets a fresh
 * PointsSession that is closed afterwards. The test sends a failure broadcast and then a success
 * broadcast to this app's package. It waits for the score, lets the main looper run on, and then
 * checks both the score and the history record.
 */
package com.syvivik.app.modules.main.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syvivik.app.modules.main.ui.PointsSession
import com.syvivik.app.waitFor
import com.twitter.sdk.android.tweetcomposer.TweetUploadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Year

@RunWith(RobolectricTestRunner::class)
class TwitterResultReceiverTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private lateinit var s: PointsSession

    @Before fun setUp() { s = PointsSession() }
    @After fun tearDown() = s.close()

    @Test fun onlyUploadSuccessReportsATwitterShare() {
        app.sendBroadcast(Intent(TweetUploadService.UPLOAD_FAILURE).setPackage(app.packageName)
            .putExtra(TweetUploadService.EXTRA_RETRY_INTENT, Intent()))
        app.sendBroadcast(Intent(TweetUploadService.UPLOAD_SUCCESS).setPackage(app.packageName)
            .putExtra(TweetUploadService.EXTRA_TWEET_ID, 7L))
        // The success broadcast is worth 10 points, so the score reaching 10 means that broadcast
        // was handled.
        waitFor { s.score() == 10 }
        // Runs the main looper half a second further, so a late second award would show up before
        // the score is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(10, s.score())
        // Reads the current year's first page of up to 10 records, and single() fails unless
        // exactly one record exists.
        assertEquals("Shared on Twitter", s.api.getIntegralRecord("${Year.now()}", 1, 10).execute().body()!!.data!!.list!!.single().content)
    }
}
