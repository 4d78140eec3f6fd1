/*
 * Tests the points and referral screen. In setUp a PointsSession is created, its user detail is
 * cached, and a second account, "friend", logs in with this user's referral code. The screen
 * therefore shows a balance of 50 and one referral, and open waits for that balance and the four
 * rule rows. The tests cover copying the code and the link, saving the invite QR with storage
 * permission, the Facebook share paying points only on success, the Twitter intent, and the
 * exchange button starting nothing.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.facebook.share.widget.ShareDialog
import com.syvivik.app.modules.main.R
import me.dradalin.framework.UserData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IntegralActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var s: PointsSession
    private lateinit var code: String

    @Before fun setUp() {
        s = PointsSession()
        UserData.userDetail.value = s.api.userDetail().execute().body()!!.data
        code = UserData.userDetail.value!!.user!!.referal_code!!
        s.login("friend", code)
    }

    @After fun tearDown() = s.close()

    private fun open(): Activity = Robolectric.buildActivity(IntegralActivity::class.java).setup().get().also { a ->
        waitFor { a.findViewById<TextView>(R.id.tv_balance).text == "50" && a.findViewById<RecyclerView>(R.id.rv_rule).childCount == 4 }
    }

    /**
     * Reads the text of the clipboard's first item, and fails if nothing was copied.
     */
    private fun clip() = (app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()

    /** Taps a dialog's action and lets the dialog queue move on. */
    private fun act() {
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btn_action).performClick()
        // Running the looper lets the next queued dialog show before the test reads the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun showsInviteInfoAndCopiesCodeLinkAndSavesQr() {
        val a = open()
        val link = "${s.base}invite/$code"
        assertEquals(code, a.findViewById<TextView>(R.id.tv_referral_code).text.toString())
        assertEquals("1", a.findViewById<TextView>(R.id.tv_referred).text.toString())
        val rules = a.findViewById<RecyclerView>(R.id.rv_rule)
        val first = rules.getChildAt(0) as TextView
        assertEquals("Share on Facebook: 10 points each time", first.text.toString())
        // In the first rule only the points amount is highlighted, while the fourth rule
        // highlights both the points and the dollar amount.
        assertEquals(listOf("10 points"), first.highlighted())
        assertEquals(listOf("10 points", "USD \$1"), (rules.getChildAt(3) as TextView).highlighted())

        a.findViewById<View>(R.id.layout_code).performClick()
        assertEquals(code, clip())

        a.findViewById<View>(R.id.sLayout_link).performClick()
        assertEquals(link, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips).text.toString())
        act()
        assertEquals(link, clip())

        a.findViewById<View>(R.id.sLayout_qrcode).performClick()
        val qr = (ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.qrcode).drawable as BitmapDrawable).bitmap
        // The QR shown in the dialog is 320 by 320 pixels.
        assertEquals(320 to 320, qr.width to qr.height)
        act()
        // Saving asks for write storage, and the grant plus a result with request code 1 lets the
        // save go ahead.
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(perms.toList(), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*perms)
        a.onRequestPermissionsResult(1, perms, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { ShadowToast.getTextOfLatestToast() == "存储成功" }
        // The image is saved as one insert into MediaStore images, followed by a media scan
        // broadcast.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(app.contentResolver).insertStatements.single().uri)
        waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
    }

    @Test fun sharesOnFacebookAndTwitter() {
        val a = open()
        val fb = a.findViewById<View>(R.id.fl_facebook)
        fb.performClick()
        // A cancelled share earns nothing, so the score stays at 50.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(50, s.score())
        SystemClock.sleep(1000)
        fb.performClick()
        val share = shadowOf(a).nextStartedActivityForResult
        assertEquals(ShareDialog.REQUEST_CODE, share.requestCode)
        assertEquals("Watch your channels with my code $code", share.intent.getStringExtra(ShareDialog.EXTRA_QUOTE))
        assertTrue(share.intent.getStringExtra(ShareDialog.EXTRA_LINK)!!.endsWith("invite/$code"))
        // A successful result with a postId adds 10 points, taking the score from 50 to 60.
        shadowOf(a).receiveResult(share.intent, Activity.RESULT_OK, Intent().putExtra("postId", "1"))
        waitFor { ShadowToast.getTextOfLatestToast() == "facebook share Success" }
        assertEquals(60, s.score())

        a.findViewById<View>(R.id.fl_twitter).performClick()
        // The Twitter share opens a web intent on twitter.com, with the invite quote in the "text"
        // query parameter.
        val tweet = shadowOf(a).nextStartedActivity.data!!
        assertEquals("twitter.com", tweet.host)
        assertEquals("Watch your channels with my code $code", tweet.getQueryParameter("text"))

        // Clearing the queue makes the next check see only activities started by the exchange tap.
        shadowOf(a).clearNextStartedActivities()
        a.findViewById<View>(R.id.layout_points_exchange).performClick()
        assertNull(shadowOf(a).nextStartedActivity)
    }
}
