/*
 * Robolectric tests for the module's dialogs. Each dialog is shown on a plain activity, its texts
 * are checked and a button is tapped. Each callback argument goes into calls, so one assertion
 * checks both order and values. tap shows the dialog if needed, clicks, drains the main looper and
 * requires the dialog to be gone. The upload test runs against a real download from AppServer and
 * an unreachable address.
 */
package com.syvivik.app.modules.main.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.syvivik.app.modules.main.R
import com.syvivik.app.startAppServer
import com.syvivik.app.waitFor
import me.dradalin.framework.AppConfig
import com.syvivik.app.modules.main.utils.generateQRCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Shared by every callback in a test; each test method starts with an empty list.
     */
    private val calls = mutableListOf<Any?>()

    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Shows the dialog, taps the view and checks the dialog closed. */
    private fun Dialog.tap(id: Int) {
        if (!isShowing) show()
        findViewById<View>(id).performClick()
        // Runs what the click posted, such as the dismissal, before the check.
        ShadowLooper.idleMainLooper()
        assertFalse(isShowing)
    }

    @Test
    fun actionButtonsCallBackWithNeedLinkAndDismiss() {
        // The callback receives the boolean passed last to the constructor: true here, false for
        // the copy-link dialog below.
        ActivityResultDialog(activity, "Done", "<b>Redeemed</b>", true).setAcionRes { calls += it }.apply {
            show()
            assertEquals("Done", text(R.id.tv_title))
            // HTML in the tips is rendered, so only the text remains.
            assertEquals("Redeemed", text(R.id.tv_tips))
            tap(R.id.btn_action)
        }
        ActivityCopyLinkDialog(activity, "Link", "https://share.example/a", false).setAcionRes { calls += it }.apply {
            show()
            assertEquals("https://share.example/a", text(R.id.tv_tips))
            tap(R.id.btn_action)
        }
        // A 320×320 bitmap; the dialog must show this very bitmap object.
        val qr = generateQRCode("https://share.example/a", 320, 320)!!
        ActivityQrcodeDialog(activity, qr, true).setAcionRes { calls += it }.apply {
            show()
            assertEquals(qr, (findViewById<ImageView>(R.id.qrcode).drawable as BitmapDrawable).bitmap)
            tap(R.id.btn_action)
        }
        // This callback ignores its argument and records only that it ran.
        SetAutofillDialog(activity).setAcionRes { calls += "autofill" }.tap(R.id.btn_action)
        assertEquals(listOf<Any?>(true, false, true, "autofill"), calls)
    }

    @Test
    fun secondButtonsCloseWithTheirOwnAnswer() {
        // Cancel closes the confirm dialog without calling its action, so "confirm" never appears
        // in calls.
        ActivityConfirmDialog(activity, "Prompt", "Sure?", true).setAcionRes { calls += "confirm" }.apply {
            show()
            assertEquals("Sure?", text(R.id.tv_tips))
            tap(R.id.btn_cancel)
        }
        // Cancel on AuthorizationDialog reports the constructor's flag through setAcionCancel.
        AuthorizationDialog(activity, "Allow?", true).setAcionCancel { calls += "cancel $it" }.setAcionRes { calls += "allow $it" }.apply {
            show()
            assertEquals("Allow?", text(R.id.tv_tips))
            tap(R.id.btn_cancel)
        }
        // The action reports the flag through setAcionRes instead.
        AuthorizationDialog(activity, "Allow?", false).setAcionRes { calls += "allow $it" }.tap(R.id.btn_action)
        assertEquals(listOf("cancel true", "allow false"), calls)

        // A null last argument hides the close button.
        val hidden = ActivityTipsDialog(activity, "Tips", "t", false, null)
        hidden.show()
        assertEquals(View.GONE, hidden.findViewById<View>(R.id.btn_close).visibility)
        ActivityTipsDialog(activity, "Tips", "t", false, true).tap(R.id.btn_close)
        PopupDialog(activity, null, "web").tap(R.id.btn_close)
    }

    @Test
    fun selectedCardRunsItsAction() {
        var filled = false
        val dialog = SelectedCardDialog(activity, "com.hbo.hbonow") { filled = true }
        dialog.show()
        dialog.findViewById<View>(R.id.fl_root).performClick()
        assertTrue(filled)
    }

    @Test
    fun uploadActsOnlyOnceItsDownloadCompletes() {
        val server = startAppServer()
        // Port 1 on loopback refuses the connection, so the download fails and its failure is
        // logged under the App tag.
        val failed = ActivityUploadProgressDialog(activity, true, "http://127.0.0.1:1/app.apk").setAcionRes { calls += it }
        failed.show()
        waitFor { ShadowLog.getLogsForTag("App").any { it.msg == "download failed: http://127.0.0.1:1/app.apk" } }
        // A click before any download completes leaves the dialog open and records nothing.
        failed.findViewById<View>(R.id.btn_action).performClick()
        assertTrue(failed.isShowing)

        // A file that AppServer serves under static/, fetched over real HTTP.
        val done = ActivityUploadProgressDialog(activity, true, AppConfig.baseUrl.value + "static/share_facebook.png").setAcionRes { calls += it }
        done.show()
        waitFor { done.findViewById<ProgressBar>(R.id.progress_bar).progress == 100 }
        done.tap(R.id.btn_action)
        assertEquals(listOf<Any?>(true), calls)
        // The viewing intent carries the FileProvider URI of the cached file, named after the
        // URL's last segment.
        assertEquals("content://com.syvivik.app.fileprovider/download/share_facebook.png",
            shadowOf(activity.application).nextStartedActivity.dataString)
        server.stop()
    }
}
