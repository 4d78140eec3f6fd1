/*
 * Registers a new account with Firebase email and password sign-up, then uses the fresh ID token
 * to log in to the backend through AuthService. initView sets up the password toggle, the submit
 * button, the privacy links and the floating labels. submitRegistration checks the input, creates
 * the Firebase user, passes its uid to the analytics and support SDKs, then fetches an ID token
 * and hands it to loginWithToken. The boolean "EmailVerify" intent extra, read in initView,
 * decides the outcome of a successful login: either the agreement screen opens, or the email and
 * password go back to the caller as the activity result.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.appsflyer.AppsFlyerLib
import com.google.firebase.auth.FirebaseAuth
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginToken
import com.syvivik.app.modules.main.dialog.ActivityResultDialog

import ezy.arch.router.Router
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI

import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_register.*

import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.FacebookEventLogger
import me.dradalin.framework.util.GuideDialogManager

import app.log.extension.logi

class RegisterActivity : ArchActivity(R.layout.activity_register) {

    /**
     * Holds the state before the next tap on tv_show; the click listener reads it first and flips
     * it last.
     */
    private var passwordVisible = false
    /**
     * Read once in initView; false when the extra is absent. It picks the branch inside
     * loginWithToken's success callback.
     */
    private var emailVerify = false

    /**
     * Set in submitRegistration and read later in loginWithToken, where it goes into the result
     * intent.
     */
    private var email: String = ""
    private var password: String = ""
    /**
     * Assigned in initView, so submitRegistration must not run before initView or this access
     * throws.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Both spans use fixed character offsets into the string resource: 47 to 58 and 78 to 93. If
     * that text changes or is translated, the offsets must move with it, and setSpan throws if an
     * end lies past the string's length.
     */
    private fun setupPrivacyText() {
        val spannableString = SpannableString(getString(R.string.str_privacy_policy))
        val termsSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                Router.build("https://www.site.example/terms-service/").navigate(this@RegisterActivity)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF51FF")
            }
        }
        spannableString.setSpan(termsSpan, 47, 58, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val privacySpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                Router.build("https://www.site.example/privacy-policy/").navigate(this@RegisterActivity)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FF51FF")
            }
        }
        spannableString.setSpan(privacySpan, 78, 93, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan.onClick,
        // so the links would not open.
        tv_privacy.movementMethod = LinkMovementMethod.getInstance()
        tv_privacy.text = spannableString
    }

    /**
     * Runs the checks in order, and the first failure shows a toast and stops. Firebase is called
     * only when every check passes.
     */
    private fun submitRegistration() {
        // Both values are trimmed, so leading and trailing spaces never become part of the email
        // or the password.
        email = et_email.text.trim().toString()
        password = et_password.text.trim().toString()

        if (email.isEmpty()) {
            toast("Email Cannot be empty")
            return
        }

        if (!isValidEmail(email)){
            toast("Please enter a valid email")
            return
        }

        if (password.isEmpty()) {
            toast("Password Cannot be empty")
            return
        }

        // Needs at least six characters; "abc12" (5) stops here.
        if (password.length < 6) {
            toast("Password Cannot be empty")
            return
        }

        "firebase createUserWithEmailAndPassword:$email----".logi()
        // The listener is bound to this activity, so it runs on the main thread and is removed
        // when the activity stops.
        auth
            .createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(this) { task ->

                if (task.isSuccessful) {
                    "firebase createUserWithEmailAndPassword:success----".logi()
                    val user = auth.currentUser

                    // If there is no current user, neither the identity registration nor the token
                    // fetch below happens.
                    user?.let {
                        UserData.email.postValue(user.email)
                        AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
                        Branch.getInstance().setIdentity(user.uid);
                        EventTracker.getInstance(applicationContext).setUserId(user.uid);
                        // A null email is sent as an empty string.
                        val registration: Registration = Registration.create().withEmail(user.email ?: "").withUserId(user.uid);
                        Intercom.client().registerIdentifiedUser(registration);
                    }

                    // The true argument forces a fresh token. If the fetch fails, its error is
                    // shown and the screen stays open.
                    user?.getIdToken(true)
                        ?.addOnCompleteListener(this) { tokenTask ->
                            if (tokenTask.isSuccessful) {
                                // The !! throws if the successful task carries no token.
                                val idToken = tokenTask.result?.token!!
                                loginWithToken(idToken, "Email")
                                "firebase getIdToken:success----".logi()
                            } else {
                                toast("${tokenTask.exception}")
                            }
                        }

                } else {
                    // Shows the exception's toString, or "null" if there is none.
                    toast(""+task.exception)
                    "firebase createUserWithEmailAndPassword:failure----".logi()
                    "firebase createUserWithEmailAndPassword:${task.exception}----".logi()
                }
            }
    }

    override fun initView() {
        val bar = SystemUI.statusBar(this).translucent()
        bar.color(Color.TRANSPARENT)
        bar.dark(false)
        toolbar.setNavigationAsBackButton(this)
        // Read before any submit, so it is fixed for the life of the screen.
        emailVerify = intent.getBooleanExtra("EmailVerify", false)
        auth = FirebaseAuth.getInstance()

        tv_show.setOnClickListener {
            // The label names the next action: when the password is visible, the tap masks it and
            // the label becomes SHOW.
            tv_show.text = if (passwordVisible) "SHOW" else "HIDE"
            et_password.inputType = if (passwordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text.
            et_password.setSelection(et_password.text.length)
            passwordVisible = !passwordVisible
        }
        fl_complete.click(1500L) {
            submitRegistration()
        }
        setupPrivacyText()

        bindFloatingHint(et_email, tv_email_hint)
        bindFloatingHint(et_password, tv_password_hint)
        bindFloatingHint(et_referral_code, tv_referral_code)
    }

    /**
     * Posts the token to AuthService.login. The block runs only on a successful response; failures
     * go to LoginErrorCallback, which only logs.
     */
    private fun loginWithToken(token: String, registrationMethod: String) {
        ApiProvider.create(null, AuthService::class.java).login(LoginToken(token)).asResultActivity(this, true, null, LoginErrorCallback()) {
            // Statistical login registration
            if(emailVerify){
                // Shows any message the server returned, whatever follows.
                if (it.message.isNotEmpty()) {
                    toast(it.message)
                }
                // This throws if the response carries no data. Events, the id token post and the
                // agreement screen run only while the agreement is unaccepted. Otherwise the
                // screen stays open after the toast.
                if(!it.data?.is_privacy_agreement!!) {
                    val eventValues = HashMap<String?, Any?>()
                    eventValues["af_registration_method"] = registrationMethod
                    AppsFlyerLib.getInstance().logEvent(applicationContext, "af_complete_registration", eventValues)
                    UserData.id_token.postValue(token)
                    EventTracker.getInstance(applicationContext)
                        .logEvent("sign_up", "source", "email");
                    FacebookEventLogger.getInstance(applicationContext).logEvent("fb_mobile_complete_registration")
                    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(this);
                    // Calling finish after navigate takes this screen off the back stack.
                    Router.build("agreement").navigate(this)
                    finish()
                }
            }else{
                // With email verification off, the result depends on the response code.
                when (it.code) {
                    4612 -> {
                        val manager = GuideDialogManager.getInstance()
                        // The dialog's action calls loginWithToken again with the same token and
                        // method, so each 4612 reply queues another dialog until a different code
                        // comes back.
                        manager.enqueue(ActivityResultDialog(this, "Verify Email", it.message).setAcionRes {
                            loginWithToken(token, registrationMethod)
                        })
                        manager.showGuide()
                    }
                    else -> {
                        EventTracker.getInstance(applicationContext)
                            .logEvent("sign_up", "source", "email");
                        FacebookEventLogger.getInstance(applicationContext).logEvent("fb_mobile_complete_registration")
                        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(this);
                        // Returns the email under "name" and the password under "pwd" with
                        // RESULT_OK, so the calling screen can use the credentials.
                        val intent = Intent()
                        intent.putExtra("name", email)
                        intent.putExtra("pwd", password)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    // Moves the label above the field and shrinks it while the field has text
    private fun bindFloatingHint(editText: EditText, textView: TextView) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // With text, the label moves up 10dp and shrinks from 15sp to 12sp; an empty field
                // puts it back.
                textView.translationY = (if (s.isEmpty()) 0 else -dp(10f)).toFloat()
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (s.isEmpty()) 15F else 12F)
                if (s.isEmpty()){
                    editText.gravity = Gravity.CENTER_VERTICAL
                    editText.setPadding(0, 0, 0, dp(0f))
                    // Clearing any bound field resets the button background, even if the other
                    // fields still have text.
                    fl_complete.setBackgroundResource(R.drawable.bg_login_firebase)
                }
                else{
                    editText.gravity = Gravity.BOTTOM
                    editText.setPadding(0, 0, 0, dp(6f))
                    // The button background changes only when both email and password have text;
                    // typing in the referral field can trigger this too.
                    if (et_email.text.isNotEmpty() && et_password.text.isNotEmpty()){
                        fl_complete.setBackgroundResource(R.drawable.bg_login_button)
                    }
                }
            }
        })
    }

    private fun isValidEmail(email: String): Boolean {
        val regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
        val pattern: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }
}
