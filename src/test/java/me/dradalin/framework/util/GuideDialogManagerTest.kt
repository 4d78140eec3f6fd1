/*
 * Queues two dialogs on the process-wide GuideDialogManager. It checks that showGuide shows only
 * the first, and that the second appears once the first is dismissed and the main looper has run.
 */
package me.dradalin.framework.util

import android.app.Activity
import android.app.Dialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideDialogManagerTest {

    @Test
    fun queuedDialogsShowOneAfterAnother() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = Dialog(activity)
        val second = Dialog(activity)
        val manager = GuideDialogManager.getInstance()
        manager.enqueue(first)
        manager.enqueue(second)
        manager.showGuide()
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)
        first.dismiss()
        // Dialog delivers its dismiss callback through a main-thread message, so the looper must
        // run before the second dialog can appear.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertTrue(second.isShowing)
        second.dismiss() // the manager is process-wide: leave nothing showing for later tests
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
    }
}
