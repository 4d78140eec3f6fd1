/*
 * Unit tests for the AppUtils helpers and for generateQRCode, run under Robolectric so that spans,
 * activities and bitmaps work. They cover keyword highlighting, numeric version comparison, the
 * channel-name and package-name mapping, route lookup for page paths, and QR bitmap size.
 */
package com.syvivik.app.modules.main.utils

import android.app.Activity
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ezy.arch.router.Router
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun highlightKeywordsColoursEachKeyword() {
        // "Start your " is 11 characters, so "7-day FREE" spans 11 until 21 and "TRIAL" spans 22
        // until 27. "NOT THERE" never occurs, so it adds no span.
        val text = AppUtils.highlightKeywords(context, listOf("7-day FREE", "NOT THERE", "TRIAL"), "Start your 7-day FREE TRIAL")
        val ranges = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { (text as Spanned).getSpanStart(it) until text.getSpanEnd(it) }
        assertEquals(listOf(11 until 21, 22 until 27), ranges)
    }

    @Test
    fun isVersionGreaterComparesPartsAsNumbers() {
        assertFalse(AppUtils.isVersionGreater("1.2.3", "1.2.3"))
        // The leading "v" is ignored, and parts compare as numbers, so 10 beats 9.
        assertTrue(AppUtils.isVersionGreater("1.10", "v1.9"))
        assertTrue(AppUtils.isVersionGreater("1.2.1", "1.2"))
        assertTrue(AppUtils.isVersionGreater("2.1", "2"))
        // Missing parts count as zero: "1.2.1" beats "1.2", but "1.2.0" equals it.
        assertFalse(AppUtils.isVersionGreater("1.2.0", "1.2"))
        assertFalse(AppUtils.isVersionGreater("1.2", "1.2.5"))
        // An empty version never counts as greater.
        assertFalse(AppUtils.isVersionGreater("", "1.0"))
    }

    @Test
    fun packageAndChannelNamesRoundTrip() {
        listOf("hbo", "espn", "hulu", "netflix", "disney plus", "spotify", "prime video").forEach {
            // Every listed name must survive the trip to a package and back.
            assertEquals(it, AppUtils.getChannelNameFromPackage(AppUtils.getPackageFromName(it)))
        }
        assertEquals("", AppUtils.getPackageFromName("unknown"))
    }

    class Target : Activity()

    @Test
    fun navigateToPageOpensTheMappedRoute() {
        /**
         * "page/inviteFriends" maps to the "integral" route. An unmapped path starts no activity
         * at all.
         */
        Router.register("integral", Target::class.java)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppUtils.navigateToPage("page/inviteFriends", activity)
        assertEquals(Target::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        AppUtils.navigateToPage("page/unknown", activity)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun qrCodeIsGeneratedAtTheGivenSize() {
        val bitmap = generateQRCode("https://share.example/abc", 320, 320)!!
        assertEquals(320, bitmap.width)
        // Empty content yields null instead of a bitmap.
        assertEquals(null, generateQRCode("", 320, 320))
    }
}
