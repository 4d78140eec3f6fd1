/*
 * Shows the sign-up agreement screen: a sentence with two tappable links, an opt-in box whose
 * state is the visibility of a second view, an email field filled from UserData and a code field
 * with a floating hint. Tapping the agree button sends the stored id token, the trimmed code and
 * the box state to the login endpoint. On success the returned token is saved and the user detail
 * is fetched, and only when that detail arrives does the screen route to the payment page and
 * finish. initView also fetches the signup_url config into codeValue, and back presses need a
 * second press within four seconds to exit.
 */
package com.syvivik.app.modules.main.ui

import android.app.ActivityManager
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginTokenN
import ezy.arch.router.Router
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_agreement.*
import app.log.extension.logi
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.exitApp
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker

class AgreementActivity : ArchActivity(R.layout.activity_agreement) {

    /**
     * Time of the last back press that did not exit; starting at 0 puts the first press outside
     * the window.
     */
    private var lastBackPressTime: Long = 0

    //拉取到的 signup_url 配置值
    private var codeValue: String? = null

    // 4秒内再次按返回键退出应用
    private fun isRecentBackPress(): Boolean {
        val currentTime = System.currentTimeMillis()
        val duration = 4000L
        // Example: a press at 10000 ms stores 10000 and returns false; a press at 12500 gives 2500
        // < 4000 and returns true without storing; a press at 15000 instead gives 5000, stores
        // 15000 and returns false again.
        return if (currentTime - lastBackPressTime < duration) {
            true
        } else {
            lastBackPressTime = currentTime
            false
        }
    }

    private fun setupAgreementText() {
        // The span offsets below are character indices into this exact string, start inclusive and
        // end exclusive, so any change to the wording shifts which words become links.
        val spannableString = SpannableString("By selecting Agree and continue below, I agree to Blue Harbor’s Terms of Service, Privacy Policy of Service.")
        // 设置点击事件
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle Terms of Service click
                Router.build("https://www.blueharbor.example/terms-service/").navigate(this@AgreementActivity)

            }

            override fun updateDrawState(ds: TextPaint) {
                // Both links share this color and drop the default underline, so only the color
                // marks them as tappable.
                ds.color = Color.parseColor("#FF51FF") // Set color
                ds.isUnderlineText = false // Set no underline
            }
        }, 64, 81, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // Terms of Service span

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Handle Privacy Policy click
                Router.build("https://www.blueharbor.example/privacy-policy/").navigate(this@AgreementActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF51FF") // Set color
                ds.isUnderlineText = false // Set no underline
            }
        }, 82, 107, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // Privacy Policy span

        // ClickableSpan.onClick only receives taps when the TextView uses LinkMovementMethod;
        // without it the spans are drawn but do nothing.
        findViewById<TextView>(R.id.tv_agree_info).movementMethod = LinkMovementMethod.getInstance()
        tv_agree_info.text = spannableString
    }

    override fun initView() {

        //设置状态栏
        SystemUI.statusBar(this).translucent().apply {
            color(Color.TRANSPARENT)
            dark(false)
        }

        //按钮返回键
        toolbar.setNavigationAsBackButton(this)

        setupAgreementText()

        // The checked state is kept only as sl_choiced visibility, so the agree handler reads the
        // current state from the same view.
        sl_choice.click {
            //切换勾选状态
            var isChecked = sl_choiced.visibility == View.VISIBLE
            sl_choiced.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        fl_agree.click(1000L) {
            //点击同意按钮的响应
            var referralCode = et_code.text.toString().trim()
            // Throws if id_token has no value, so a token must be stored before this screen is
            // shown.
            var idToken = UserData.id_token.value!!
            var isOptedOut = sl_choiced.visibility == View.VISIBLE

            // The last flag is the inverse of the opt-out box, so unchecked sends true.
            if (isOptedOut == false) {
                performLogin(idToken, referralCode, true,true)
            } else {
                performLogin(idToken, referralCode, true,false)
            }

        }

        //填写邮箱
        et_email.text = UserData.email.value

        //输入框提示随内容移动
        bindCodeHint(et_code, tv_code_hint)

        //拉取 signup_url 配置
        ApiProvider.create(null, AppService::class.java).getCodeInfo("signup_url")
            .asResultActivity(this, false) {
                // codeValue is only set when the response carries data; otherwise it stays null.
                it.data?.run {
                    codeValue = it.data?.value
                }
        }
    }

    override fun onBackPressed() {
        // The second press inside the window runs exitApp, then asks ActivityManager to kill this
        // package's background processes, then ends the process.
        if (isRecentBackPress()) {
            exitApp()
            ContextCompat.getSystemService(this, ActivityManager::class.java)?.killBackgroundProcesses(packageName);
            System.exit(0);
        } else {
            // The first press only shows the exit hint, and isRecentBackPress has already stored
            // its time to open the window.
            val phrase = getString(R.string.str_exit_app)
            toast(phrase)
        }
    }


    /**
     * Replaces the response-error display for login with a single log line.
     */
    class LoginErrorHandler : ErrorHandler() {
        override fun showResponseError(e: ResponseError?) {
            "登录失败了----->".logi()
        }
    }

    /**
     * Called only from the agree button, which always passes true for isPrivacyAgreement.
     */
    private fun performLogin(idToken: String, refId: String, isPrivacyAgreement: Boolean, isReceiveMessage: Boolean) {
        ApiProvider.create(null, AuthService::class.java)
            .loginN(LoginTokenN(idToken, refId, isPrivacyAgreement, isReceiveMessage))
            .asResultActivity(
                this, spinning = true, onFailure = LoginErrorHandler()) {
                // The token is set directly and also posted, then the sign-up event is logged
                // before the user detail request starts.
                UserData.token.value = it.data?.token
                UserData.token.postValue(it.data?.token)

                EventTracker.getInstance(applicationContext).logEvent("sign_up_policy")

                // 登录会异步请求用户数据
                "登录成功了----->".logi()
                loadUserDetail()
            }
    }

    private fun loadUserDetail() {
        ApiProvider.create(null, AppService::class.java).userDetail()
            .asResultActivity(this, spinning = true) {
                // Navigation and finish run only when data is non-null; a response with no data
                // leaves the user on this screen.
                it.data?.run {
                    UserData.userDetail.value = this
                    UserData.userDetail.postValue(this)

                    //跳转到添加支付页
                    Router.build("add/payment").navigate(this@AgreementActivity)
                    finish()
                }
            }
    }

    private fun bindCodeHint(editText: EditText, hintView: TextView) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Empty input keeps the hint at rest at 15sp; any text lifts it by 10dp and
                // shrinks it to 12sp.
                hintView.translationY = if (s.isEmpty()) 0f else -dp(10f).toFloat()
                hintView.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (s.isEmpty()) 15f else 12f
                )

                // With text present, the input aligns to the bottom with 6dp of bottom padding so
                // it sits under the lifted hint; clearing the text restores centered alignment and
                // zero padding.
                if (s.isEmpty()) {
                    // 输入框为空时重置
                    editText.gravity = Gravity.CENTER_VERTICAL
                    editText.setPadding(0, 0, 0, dp(0f))

                } else {
                    // 输入框有内容时调整位置
                    editText.gravity = Gravity.BOTTOM
                    editText.setPadding(0, 0, 0, dp(6f))

                }
            }
        })
    }

}
