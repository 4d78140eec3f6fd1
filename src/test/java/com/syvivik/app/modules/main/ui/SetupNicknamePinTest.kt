/*
 * Walks the nickname-and-passcode setup screen against the server. A first user takes the nickname
 * "Ada", so a second user's lowercase "ada" is refused as taken. The screen moves through three
 * steps: nickname, first passcode, then repeated passcode. A mismatch shows a tip and clears the
 * second entry after a delay. A match turns the button into Save, and completing it finishes the
 * screen with a toast.
 */
package com.syvivik.app.modules.main.ui

import com.syvivik.app.waitFor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.SetupNicknamePin
import me.dradalin.framework.network.ApiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetupNicknamePinTest : AccountTestBase() {

    @Test
    fun nicknameThenMatchingPasscodes() {
        signIn("ada")
        ApiProvider.create(null, AppService::class.java).setupNicknamePin(SetupNicknamePin("Ada", "1111")).execute()
        signIn("bob")
        val screen = Robolectric.buildActivity(SetupNicknamePinActivity::class.java).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id) }
        val tips = text(R.id.tv_code_tips)
        // Each tap waits 500 ms first, keeping taps apart.
        val next = { idle(500); click(screen, R.id.fl_complete) }

        // A single space is reported as empty, and the taken-name answer comes from the server,
        // hence the waits.
        for ((name, message) in listOf(" " to "Nickname cannot be empty", "ada" to "This nickname is already taken")) {
            screen.findViewById<EditText>(R.id.et_nick_name).setText(name)
            next()
            waitFor { tips.visibility == View.VISIBLE && tips.text.toString() == message }
        }
        screen.findViewById<EditText>(R.id.et_nick_name).setText("Bob")
        // Changing the name hides the previous error at once, before any tap.
        assertEquals(View.GONE, tips.visibility)
        next()
        // Passing the nickname step reveals the first pin field and switches the title.
        waitFor { text(R.id.txt_pin_entry1).visibility == View.VISIBLE }
        assertEquals("Create passcode", text(R.id.tv_activity_title).text.toString())

        text(R.id.txt_pin_entry1).text = "1234"
        next()
        val pin2 = text(R.id.txt_pin_entry2)
        assertEquals(View.VISIBLE, pin2.visibility)
        pin2.text = "1243"
        idle(500) // the pin field reports a full entry when its typing animation ends
        assertEquals("Passcodes did not match", tips.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)
        // Two more seconds clear the mismatched entry and hide the tip again.
        idle(2000)
        assertEquals("", pin2.text.toString())
        assertEquals(View.GONE, tips.visibility)

        pin2.text = "1234"
        idle(500)
        // The button reads Save only once both entries match.
        assertEquals("Save", text(R.id.tv_tips_enable).text.toString())
        next()
        waitFor { screen.isFinishing }
        assertEquals("Nickname and passcode saved", ShadowToast.getTextOfLatestToast())
    }
}
