/*
 * Runs a three-stage signup inside one activity: the user enters a nickname, then a 4-digit
 * passcode, then repeats the passcode. The shared step field decides what the single complete
 * button does. Step 1 sends the nickname to the server check, and success hides the nickname card,
 * shows the first pin field and moves to step 2. The first pin field stores its entry in pin. A
 * press at step 2 swaps in the second pin field, which is compared against pin. A press at step 3
 * submits nickname and pin together and closes the activity when the result code is 0.
 */
package com.syvivik.app.modules.main.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.alimuzaffar.lib.pin.PinEntryEditText
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.SetupNicknamePin

import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.background.ShadowedLayout
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.CenteredTitleBar

import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity

class SetupNicknamePinActivity : ArchActivity(R.layout.activity_nickname_pin) {

    // 1: nickname, 2: enter passcode, 3: verify passcode
    private var step = 1
    /**
     * Set by the first pin field only once four characters are entered. The second field is
     * checked against it, and step 3 submits it.
     */
    private var pin = ""
    override fun initView() {


        // Lets the layout draw under a translucent status bar with a transparent colour.
        val bar = SystemUI
            .statusBar(this)
            .translucent()
        bar.color(Color.TRANSPARENT)
        bar.dark(false)

        val titleBar = findViewById<CenteredTitleBar>(R.id.toolbar)
        titleBar.setNavigationAsBackButton(this)

        val editItem = findViewById<EditText>(R.id.et_nick_name)
        // While text is present, the hint floats up and shrinks from 15sp to 12sp, so it reads as
        // a label above the input. An empty field puts it back as a placeholder.
        editItem.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable) {
                val hint = findViewById<TextView>(R.id.tv_nn_hint)
                // dp(10f) is converted to a Float and negated, so the hint shifts upward by ten
                // density-independent pixels.
                hint.translationY = if (text.isEmpty()) 0f else -dp(10f).toFloat()
                findViewById<TextView>(R.id.tv_nn_hint).setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (text.isEmpty()) 15f else 12f
                )
                // The complete button can be pressed only while the nickname is non-empty.
                findViewById<FrameLayout>(R.id.fl_complete).visibility = if (text.isEmpty()) View.INVISIBLE else View.VISIBLE
                // Typing clears a server error left by the last nickname check, and only touches
                // the tips view when it is currently visible.
                if ( text.isNotEmpty() && findViewById<TextView>(R.id.tv_code_tips).visibility == View.VISIBLE) {
                    findViewById<TextView>(R.id.tv_code_tips).visibility = View.GONE
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // step changes in only two places: from 1 to 2 in checkNickname's success branch, and from
        // 2 to 3 below. Presses therefore cannot skip the server check or the confirmation screen.
        findViewById<FrameLayout>(R.id.fl_complete).click(500L) {
            if (step == 1) {
                checkNickname(findViewById<EditText>(R.id.et_nick_name).stringValue())
            } else if (step == 2) {
                // The button is hidden again, so it reappears only after the second field's
                // listener confirms a match.
                findViewById<FrameLayout>(R.id.fl_complete).visibility = View.INVISIBLE
                findViewById<PinEntryEditText>(R.id.txt_pin_entry1).visibility = View.INVISIBLE
                findViewById<PinEntryEditText>(R.id.txt_pin_entry2).visibility = View.VISIBLE
                focusInput( findViewById<PinEntryEditText>(R.id.txt_pin_entry2))
                findViewById<TextView>(R.id.tv_activity_title).text = "Create passcode"
                findViewById<TextView>(R.id.tv_nickname_tips).text = "Verify your 4-digit numeric passcode"
                findViewById<TextView>(R.id.tv_tips_enable).text = "Save"
                findViewById<TextView>(R.id.tv_tips).text = "Save"
                // step is set last, so the next press submits instead of repeating this swap.
                step = 3
            }
            else if (step == 3) {
                // The nickname is read again from the hidden field rather than saved at step 1, so
                // that field must keep its text across the steps.
                val nickname = findViewById<EditText>(R.id.et_nick_name).stringValue()
                submitNicknamePin(nickname, pin)
            }
        }

        // pin1
        val pin1 = findViewById<PinEntryEditText>(R.id.txt_pin_entry1)
        pin1.setAnimateText(true)
        pin1.setOnPinEnteredListener(object :  PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence) {
                // Only a 4-character entry updates pin and reveals the button. Any other length
                // leaves both unchanged.
                if (str.length == 4) {
                    pin = str.toString()
                    findViewById<FrameLayout>(R.id.fl_complete).visibility = View.VISIBLE
                }
            }

        })

        //pin 2
        val pin2 = findViewById<PinEntryEditText>(R.id.txt_pin_entry2)
        pin2.setAnimateText(true)
        pin2.setOnPinEnteredListener(object :  PinEntryEditText.OnPinEnteredListener {
            override fun onPinEntered(str: CharSequence) {
                // The full entry is compared with the stored pin. For example, 1234 after 1234
                // reveals Save, while 1243 marks the field as an error and shows the mismatch
                // message.
                if (str.toString() == pin) {
                    findViewById<FrameLayout>(R.id.fl_complete).visibility = View.VISIBLE
                } else {
                    pin2.setError(true)
                    findViewById<TextView>(R.id.tv_code_tips).text = "Passcodes did not match"
                    findViewById<TextView>(R.id.tv_code_tips).visibility = View.VISIBLE
                    // After 2000 ms the second field is emptied and the message hidden so the user
                    // can retry. pin is kept, so the retry is checked against the same first
                    // entry.
                    pin2.postDelayed(object: Runnable {
                        override fun run() {
                            pin2.setText(null)
                            findViewById<TextView>(R.id.tv_code_tips).visibility = View.GONE
                        }
                    }, 2000)
                }
            }
        })


    }

    private fun submitNicknamePin(nickname: String, pin: String) {
        // Sends nickname and pin in one request with a spinner. A non-empty server message is
        // toasted whatever the code. Only code 0 finishes the activity; otherwise step stays 3, so
        // a later press resubmits.
        ApiProvider.create(null, AppService::class.java)
            .setupNicknamePin(SetupNicknamePin(nickname, pin))
            .asResultActivity(this, spinning = true, onFailure = NicknameSubmitCallback()) {
                if (it.message.isNotEmpty()) {
                    toast(it.message)
                }
                if (it.code == 0) {
                    finish()
                }
            }
    }

    /**
     * Makes the field focusable, gives it focus and asks the window to keep the soft keyboard
     * visible, so the passcode can be typed at once.
     */
    private fun focusInput(pinEntryEditText: AppCompatEditText) {
        pinEntryEditText.isFocusable = true
        pinEntryEditText.isFocusableInTouchMode = true
        pinEntryEditText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun checkNickname(nickname: String) {
        // Checks the nickname with a spinner. Code 0 advances to step 2. Any other code keeps step
        // 1 and shows the server message under the input as well as in the toast.
        ApiProvider.create(null, AppService::class.java)
            .checkNickname(nickname)
            .asResultActivity(this, spinning = true, onFailure = NicknameCheckCallback()) {
                if (it.message.isNotEmpty()) {
                    toast(it.message)
                }
                if (it.code == 0) {
                    findViewById<ShadowedLayout>(R.id.sl_nickname).visibility = View.INVISIBLE
                    // The button stays hidden until the first pin field reports four characters.
                    findViewById<FrameLayout>(R.id.fl_complete).visibility = View.INVISIBLE
                    findViewById<PinEntryEditText>(R.id.txt_pin_entry1).visibility = View.VISIBLE
                    focusInput( findViewById<PinEntryEditText>(R.id.txt_pin_entry1))
                    findViewById<TextView>(R.id.tv_activity_title).text = "Create passcode"
                    findViewById<TextView>(R.id.tv_nickname_tips).text = "Enter your 4-digit numeric passcode"
                    step = 2
                } else {
                    findViewById<TextView>(R.id.tv_code_tips).text = it.message
                    findViewById<TextView>(R.id.tv_code_tips).visibility = View.VISIBLE
                }

            }
    }
}
