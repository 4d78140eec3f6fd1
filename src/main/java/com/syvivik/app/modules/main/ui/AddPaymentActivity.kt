/*
 * Collects a cardholder's name, card number, expiry date and CVC, checks them locally, and posts
 * them as an AddPayment before moving on to the subscription route. initView wires up everything.
 * It fetches two server tip texts and decides whether the trial button shows. It also installs a
 * dash-inserting watcher on the card number, an expiry filter, and floating-hint animations on
 * every field. On submit, the fields are checked in order and the expiry becomes a month plus a
 * "20"-prefixed year. Only a response code of 0 logs analytics and navigates with hasCard true,
 * while the trial button navigates with hasCard false.
 */
package com.syvivik.app.modules.main.ui

import android.graphics.Color
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.data.AddPayment
import com.syvivik.app.modules.main.data.CardInfo
import ezy.arch.router.Router
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_add_payment.*
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.ExpiryDateInputFilter
import me.dradalin.framework.util.FacebookEventLogger

class AddPaymentActivity : ArchActivity(R.layout.activity_add_payment) {

    /**
     * Read from the "platforms" intent extra, so it is null when the extra is absent, and
     * forwarded unchanged to the subscription route by both exits.
     */
    private var platforms: String? = ""

    override fun initView() {
        with(SystemUI.statusBar(this).translucent()) {
            color(Color.TRANSPARENT)
            dark(false)
        }
        toolbar.setNavigationAsBackButton(this)
        platforms = intent.getStringExtra("platforms")
        loadInstructions()
        // First set from whether a subscription exists; the block below can still make the button
        // visible for a "trial_1" subscription whose trial_end is later than the server time. Both
        // values are force-unwrapped, so a null there throws.
        btn_trial.visibility =
            if (UserData.userDetail.value?.subscription == null) View.VISIBLE else View.GONE
        // 新用户没有订阅信息才显示试用卡信息
        if (UserData.userDetail.value?.subscription == null) {
            btn_trial.visibility = View.VISIBLE
        } else {
            // 试用有效期
            val sub = UserData.userDetail.value?.subscription
            if (sub != null && sub.status == "trial_1") {
                val now = UserData.userDetail.value?.user?.server_time!!
                if (now < sub.trial_end!!) btn_trial.visibility = View.VISIBLE
            }
        }

        btn_trial.click(1000) {
            Router.build("subscription")
                .with(bundleOf("hasCard" to false, "platforms" to platforms))
                .navigate(this)
            finish()
        }
        val mEtCarNumber = findViewById<EditText>(R.id.et_card_number)
        attachCardFormatter(mEtCarNumber)
        val mEtExpiryDa = findViewById<EditText>(R.id.et_expiry_da)
        mEtExpiryDa.filters = arrayOf(ExpiryDateInputFilter())
        attachHintAnimator(
            findViewById<EditText>(R.id.et_first_name),
            findViewById<TextView>(R.id.tv_fn_hint)
        )
        attachHintAnimator(
            findViewById<EditText>(R.id.et_last_name),
            findViewById<TextView>(R.id.tv_ln_hint)
        )
        attachHintAnimator(
            findViewById<EditText>(R.id.et_card_number),
            findViewById<TextView>(R.id.tv_cn_hint)
        )
        attachHintAnimator(
            findViewById<EditText>(R.id.et_expiry_da),
            findViewById<TextView>(R.id.tv_ed_hint)
        )
        attachHintAnimator(
            findViewById<EditText>(R.id.et_cvc),
            findViewById<TextView>(R.id.tv_cvc_hint)
        )
        fl_complete.click(500) {
            if (et_first_name.stringValue().isEmpty()) {
                toast("First Name Cannot be empty")
                return@click
            }
            if (et_last_name.stringValue().isEmpty()) {
                toast("Last Name Cannot be empty")
                return@click
            }
            if (et_card_number.stringValue().isEmpty()) {
                toast("Card Number Cannot be empty")
                return@click
            }
            if (et_expiry_da.stringValue().isEmpty()) {
                toast("Expiry Date(MM/YY) Cannot be empty")
                return@click
            }
            if (et_cvc.stringValue().isEmpty()) {
                toast("CVC Cannot be empty")
                return@click
            }
            // Length 5 matches "MM/YY": "07/26" splits into "07" and "26", and the year sent
            // becomes "2026".
            if (et_expiry_da.stringValue().length != 5) {
                toast("Please enter the correct Expiry Date(MM/YY)")
                return@click
            }
            val carDate = et_expiry_da.stringValue().split("/")
            // Dashes added by the formatter are stripped, so "4242-4242-4242-4242" is sent as
            // sixteen digits.
            val card = CardInfo(
                et_first_name.stringValue(),
                et_last_name.stringValue(),
                et_card_number.stringValue().replace("-", ""),
                carDate[0],
                "20" + carDate[1],
                et_cvc.stringValue()
            )
            val payment = AddPayment(card, true)
            submitPayment(payment)
        }
    }

    /**
     * The two requests run independently, each filling one button. An empty value hides the
     * button, and a null data leaves it as the layout defines.
     */
    private fun loadInstructions() {
        ApiProvider.create(null, AppService::class.java)
            .getCodeInfo("authorize_card_tips")
            .asResultActivity(this, spinning = false) {
                val codeInfo = it.data
                if (codeInfo != null) {
                    with(btn_instructions) {
                        text = codeInfo.value
                        visibility = if (codeInfo.value.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
        ApiProvider.create(null, AppService::class.java)
            .getCodeInfo("new_or_trial1_card_tips")
            .asResultActivity(this, spinning = false) {
                val codeInfo = it.data
                if (codeInfo != null) {
                    with(btn_explain) {
                        text = codeInfo.value
                        visibility = if (codeInfo.value.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                }
            }
    }

    private fun submitPayment(payment: AddPayment) {
        // Failures go to SilentRequestCallback, whose showResponseError has an empty body, so that
        // method displays nothing.
        ApiProvider.create(null, AppService::class.java).addPayment(payment).asResultActivity(
            this,
            spinning = true,
            onFailure = SilentRequestCallback()
        ) {
            // The server message is toasted whatever the code, but only code 0 counts as success.
            if (it.message.isNotEmpty()) toast(it.message)
            if (it.code == 0) {
                EventTracker.getInstance(applicationContext).logEvent("add_credit_card")
                FacebookEventLogger.getInstance(applicationContext).logEvent("fb_mobile_add_payment_info")
                Router.build("subscription")
                    .with(bundleOf("platforms" to platforms, "hasCard" to true))
                    .navigate(this)
                finish()
            }
        }
    }

    private class SilentRequestCallback : ErrorHandler() {
        override fun showResponseError(e: ResponseError?) {
        }
    }

    // 卡号输入自动格式化
    protected fun attachCardFormatter(mEditText: EditText) {
        mEditText.addTextChangedListener(CardNumberFormatWatcher(mEditText))
    }

    // 有输入时上移并缩小提示文字
    private fun attachHintAnimator(input: EditText, hint: TextView) {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // With empty input the hint sits at its rest position at 15sp and the text is
            // vertically centred. Once the input has text, the hint rises 10dp and shrinks to
            // 12sp, and the text drops to the bottom with 6dp bottom padding. setPadding also
            // zeroes left, top and right padding.
            override fun afterTextChanged(s: Editable) {
                hint.translationY = if (s.isEmpty()) 0f else -dp(10f).toFloat()
                hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (s.isEmpty()) 15f else 12f)
                if (s.isEmpty()) {
                    input.gravity = Gravity.CENTER_VERTICAL
                    input.setPadding(0, 0, 0, dp(0f))
                } else {
                    input.gravity = Gravity.BOTTOM
                    input.setPadding(0, 0, 0, dp(6f))
                }
            }
        })
    }

    // 格式化输入
    private class CardNumberFormatWatcher constructor(private val editText: EditText) : TextWatcher {
        /**
         * beforeLength, afterLength and dashCount describe the edit in progress, and buffer holds
         * the new text that afterTextChanged reformats.
         */
        private var beforeLength: Int = 0
        private var afterLength: Int = 0
        private var isFormatting: Boolean = false
        private var cursorPos: Int = 0
        private var tempChars: CharArray = charArrayOf()
        private var dashCount: Int = 0
        private val buffer: StringBuffer = StringBuffer()

        /**
         * Snapshots the old length and its dash count so afterTextChanged can tell how many dashes
         * formatting added.
         */
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeLength = s.length
            if (buffer.isNotEmpty()) {
                buffer.delete(0, buffer.length)
            }
            dashCount = 0
            for (i in 0 until s.length) {
                if (s[i] == '-') {
                    dashCount += 1
                }
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            afterLength = s.length
            buffer.append(s.toString())
            // Formatting starts only when the length changed and the text has at least four
            // characters. When afterTextChanged calls setText, this runs again with isFormatting
            // already true and takes the else branch. That switches the flag off, so the nested
            // afterTextChanged does nothing and formatting does not recurse.
            if (afterLength != beforeLength && afterLength > 3 && !isFormatting) {
                isFormatting = true
            } else {
                isFormatting = false
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (isFormatting) {
                cursorPos = editText.selectionEnd
                var i = 0
                // Removes every dash first, so regrouping always starts from bare digits.
                while (i < buffer.length) {
                    if (buffer[i] == '-') {
                        buffer.deleteCharAt(i)
                    } else {
                        i += 1
                    }
                }
                i = 0
                var index = 0
                // Positions 4, 9, 14 and 19 count the dashes already inserted. "1234567890"
                // becomes "1234-567890" at index 4, then "1234-5678-90" at index 9, giving groups
                // of four, and i ends at 2.
                while (index < buffer.length) {
                    if (index == 4 || index == 9 || index == 14 || index == 19) {
                        buffer.insert(index, '-')
                        i += 1
                    }
                    index += 1
                }
                // Moves the cursor right past newly added dashes. Typing the fifth digit turns
                // "12345" with no dashes into "1234-5", so the cursor goes from 5 to 6. Deletions
                // that remove dashes do not shift it back.
                if (i > dashCount) {
                    cursorPos += i - dashCount
                }
                tempChars = CharArray(buffer.length)
                buffer.getChars(0, buffer.length, tempChars, 0)
                var str = buffer.toString()
                // Clamps the cursor to the range 0 through the new length, because setSelection
                // needs a position inside the text.
                if (cursorPos > str.length) {
                    cursorPos = str.length
                } else if (cursorPos < 0) {
                    cursorPos = 0
                }
                editText.setText(str)
                Selection.setSelection(editText.text, cursorPos)
                // Cleared here as well, since the nested setText pass has already reset it to
                // false.
                isFormatting = false
            }
        }
    }
}
