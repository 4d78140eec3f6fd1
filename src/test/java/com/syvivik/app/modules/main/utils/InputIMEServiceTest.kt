/*
 * Robolectric tests for InputIMEService. They build the service, inflate its keyboard view, and
 * attach a BaseInputConnection whose editable is the field and whose key events are recorded. The
 * tests then tap keyboard views and check what lands in the field, which keys were sent, and how
 * channel rows react to the ChannelsKit test server. PickerShadow replaces
 * InputMethodManager.showInputMethodPicker with a counter.
 */
package com.syvivik.app.modules.main.utils

import android.inputmethodservice.InputMethodService
import android.text.Selection
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvivik.app.modules.main.ChannelsKit.row
import com.syvivik.app.modules.main.ChannelsKit.server
import com.syvivik.app.modules.main.ChannelsKit.signIn
import com.syvivik.app.waitFor
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.adapter.InputMethodAdapter
import com.syvivik.app.modules.main.data.AddPayment
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.CardInfo
import me.dradalin.framework.UserData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import java.time.Year

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InputIMEServiceTest.PickerShadow::class])
class InputIMEServiceTest {

    /**
     * Robolectric creates the shadow instance itself. The counter therefore lives in the
     * companion, where the test can read it.
     */
    @Implements(InputMethodManager::class)
    class PickerShadow : ShadowInputMethodManager() {
        @Implementation
        fun showInputMethodPicker() {
            pickers++
        }
    }

    companion object {
        /**
         * The counter is never reset, so a test compares it against the value it read before the
         * tap.
         */
        var pickers = 0
    }

    /** The focused field of the app being typed into, with the cursor at its end. */
    private val field = SpannableStringBuilder("typed by hand").also { Selection.setSelection(it, it.length) }
    private val keys = mutableListOf<Int>()
    private lateinit var keyboard: View

    /** Opens the keyboard on [field], as the system does when a field takes focus. */
    private fun openKeyboard() {
        // Only create() runs. The input view and the input start are driven by hand below.
        val ime = Robolectric.buildService(InputIMEService::class.java).create().get()
        keyboard = ime.onCreateInputView()
        val connection = object : BaseInputConnection(View(ime), true) {
            override fun getEditable() = field
            // Only key codes are kept, and the Boolean from add reports the event as handled.
            override fun sendKeyEvent(event: KeyEvent) = keys.add(event.keyCode)
        }
        // doStartInput is not public, so it is called by reflection. false means a fresh start,
        // not a restart. Without this call the service has no connection to the field.
        InputMethodService::class.java.getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java,
            Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(ime, connection, EditorInfo(), false)
    }

    private val list get() = keyboard.findViewById<RecyclerView>(R.id.rcv_channel)
    private val channels get() = (list.adapter as InputMethodAdapter).data
    private fun color(id: Int) = keyboard.findViewById<TextView>(id).currentTextColor
    private fun tap(id: Int) = keyboard.findViewById<View>(id).performClick()

    /**
     * The loading view goes back to GONE once the server answer for the tapped channel has been
     * handled.
     */
    private fun pick(position: Int) {
        row(list, position).performClick()
        waitFor { keyboard.findViewById<View>(R.id.layout_loading).visibility == View.GONE }
    }

    @Test
    fun typesTheSelectedChannelsAccountAndSendsKeys() {
        val server = server()
        signIn("ann", "hbo", "netflix")
        openKeyboard()
        waitFor { channels.size == 2 }
        assertEquals(listOf("hbo", "netflix"), channels.map { it.platform_name })
        // The subscribed platforms are held as one ";"-joined string.
        assertEquals("hbo;netflix", UserData.userDetail.value?.subscription?.platforms)

        pick(0)
        pick(1)
        // Only one channel stays selected: picking netflix after hbo leaves just netflix. The
        // white account button shows that an account is ready to type.
        assertEquals(listOf("netflix"), channels.filter { it.isSelected }.map { it.platform_name })
        assertEquals(0xFFFFFFFF.toInt(), color(R.id.btn_account))
        val netflix = server.channels.first { it.name == "netflix" }
        tap(R.id.tv_account)
        // The field holds exactly the account, so the text typed by hand is replaced, not appended
        // to. The password then replaces the account in turn.
        assertEquals(netflix.account, field.toString())
        tap(R.id.tv_password)
        assertEquals(netflix.password, field.toString())

        tap(R.id.tv_delete)
        tap(R.id.tv_done)
        // Each tap yields exactly one recorded key event: DEL for delete, ENTER for done.
        assertEquals(listOf(KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_ENTER), keys)
        val before = pickers
        tap(R.id.tv_keyboard)
        assertEquals(before + 1, pickers)
        server.stop()
    }

    @Test
    fun aChannelTheServerRefusesShowsItsMessageAndIsDeselected() {
        val server = server()
        val api = signIn("bob", "hbo", "netflix")
        openKeyboard()
        waitFor { channels.size == 2 }
        // The subscription changes while the keyboard is open: hbo is dropped.
        api.addPayment(AddPayment(CardInfo("Bob", "Lee", "4242424242424242", "12", "${Year.now().value + 2}", "123"), true)).execute()
        api.addPlatform(AddPlatform(arrayOf("netflix"), "update")).execute()

        pick(0)
        val tips = keyboard.findViewById<TextView>(R.id.tv_tips)
        assertEquals("Your subscription does not include hbo", tips.text.toString())
        assertEquals(View.VISIBLE, tips.visibility)
        val grey = keyboard.context.getColor(R.color.textSecondary)
        assertEquals(listOf(grey, grey), listOf(color(R.id.btn_account), color(R.id.btn_password)))
        assertEquals(false, channels[0].isSelected)
        tap(R.id.tv_account)
        // With no channel selected, tapping account leaves the field unchanged.
        assertEquals("typed by hand", field.toString())
        server.stop()
    }
}
