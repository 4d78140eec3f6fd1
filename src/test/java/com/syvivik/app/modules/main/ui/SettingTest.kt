/*
 * Tests the settings screen. open fills UserData with a fixed user detail before the activity is
 * created, so the header shows that nickname and email. The first test checks the three rows from
 * the list adapter and where each row and menu entry leads. A permission entry with no target
 * opens nothing. The logout test has two settings screens open. Cancelling the confirmation keeps
 * the session. Confirming clears the login and the user detail, starts Login with CLEAR_TOP and
 * finishes both screens, not only the one tapped.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.R
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserDetail
import me.dradalin.framework.data.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SettingTest : AccountTestBase() {

    private fun open(): SettingActivity {
        UserData.userDetail.value = UserDetail(UserInfo(email = "ada@mail.test", nickname = "Ada"), null)
        return Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    @Test
    fun showsUserMenusAndRows() {
        val setting = open()
        assertEquals("Ada", setting.findViewById<TextView>(R.id.tv_nickname).text.toString())
        assertEquals("Email:ada@mail.test", setting.findViewById<TextView>(R.id.tv_uid).text.toString())
        val list = setting.findViewById<RecyclerView>(R.id.list)
        // The adapter may fill after creation, so the test waits for all three rows before laying
        // out.
        waitFor { list.adapter!!.itemCount == 3 }
        // Nothing lays the list out on its own here. Measuring and laying out at 1080×1920 creates
        // the row views, so getChildAt has children to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("About", "Terms of Service", "Privacy Policy"),
            rows.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        rows[0].performClick()
        started(AboutActivity::class.java)
        rows[1].performClick()
        // The terms row opens WebActivity with a url extra carrying the from=android query.
        assertEquals("https://www.blueharbor.example/terms-service/?from=android",
            started(WebActivity::class.java).getStringExtra("url"))

        click(setting, R.id.ll_about)
        started(AboutActivity::class.java)
        click(setting, R.id.ll_help)
        val help = next()!!
        // Help leaves the app through an ACTION_VIEW intent whose data is the help url string
        // resource.
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(setting.getString(R.string.str_setting_help_url), help.dataString)
        click(setting, R.id.ll_permission) // "autofill" is not in this app: nothing opens
        assertNull(next())
    }

    @Test
    fun logoutAsksThenSignsOutEverywhere() {
        signIn("ada")
        // A second screen is opened so logout can be shown to finish every open screen.
        val other = open()
        val setting = open()
        click(setting, R.id.fl_logout)
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to exit the account?", shadowOf(ask).message.toString())
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(UserData.isLoggedIn)
        assertFalse(setting.isFinishing)

        // A second passes before the next logout tap, so that tap is not taken as a repeat of the
        // first.
        idle(1000)
        click(setting, R.id.fl_logout)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(UserData.isLoggedIn)
        assertNull(UserData.userDetail.value)
        val login = started(Login::class.java)
        // Login must be started with the CLEAR_TOP bit set among its flags.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(setting.isFinishing)
        assertTrue(other.isFinishing)
    }
}
