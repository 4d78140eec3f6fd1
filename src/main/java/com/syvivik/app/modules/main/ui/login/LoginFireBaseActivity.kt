/*
 * Signs a user in with email and password through Firebase Auth. It then trades the Firebase ID
 * token for an app session on the backend and goes either to the agreement screen or, after
 * loading the profile, to the main screen. Control runs signIn, Firebase sign-in, user reload,
 * getIdToken, loginToServer, handleLoginResult, then fetchUserDetail, and each step starts only
 * from the previous step's success callback. The emailVerify flag is fetched once in initView.
 * loginToServer reads it, and the register screen receives it.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginData
import com.syvivik.app.modules.main.data.LoginToken
import com.syvivik.app.modules.main.dialog.ActivityResultDialog
import app.log.extension.logi
import ezy.arch.router.Router
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import kotlinx.android.synthetic.main.activity_login_firebase.*
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.data.SimpleData
import me.dradalin.framework.extenstion.ErrorHandler
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.GuideDialogManager
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The layout id is handed to ArchActivity. Views such as et_user_name and fl_complete are reached
 * through the synthetic import for that layout.
 */
class LoginFireBaseActivity: ArchActivity(R.layout.activity_login_firebase) {

    /**
     * Assigned in initView and read by signIn. The sign-in button is wired in initView too, so
     * signIn cannot run before auth is set.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * False means the toggle treats the password as hidden, so the next tap reveals it.
     */
    private var passwordVisible: Boolean = false
    /**
     * Stays false until the fetchEmailNeed response arrives. A register tap or login that comes
     * earlier sees false.
     */
    private var emailVerify: Boolean = false

    /**
     * Runs only after the server accepts the login on the branch where the privacy agreement is
     * already true. If the response has no data, nothing is posted, nothing is identified and
     * nothing is navigated, so the login screen stays open.
     */
    private fun fetchUserDetail() {
        // fetch user info
        val api = ApiProvider.create(null, AppService::class.java)
        api.userDetail().asResultActivity(this, true) {
            val detail = it.data
            if (detail != null) {
                UserData.userDetail.postValue(detail)
                detail.user?.let { user ->
                    val mMap = HashMap<String, Any>()
                    mMap["Name"] = user.nickname ?: ""
                    mMap["Identity"] = user.uid ?: ""
                    mMap["Email"] = user.email ?: ""
                    mMap["Phone"] = user.phone ?: ""
                    mMap["MSG-email"] = true
                    mMap["MSG-push"] = true
                    mMap["MSG-sms"] = true
                    mMap["MSG-whatsapp"] = true
                    // getDefaultInstance can yield null here, and the safe call then skips the
                    // CleverTap login.
                    val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(this)
                    clevertapDefaultInstance?.onUserLogin(mMap)
                }

                detail.user?.uid?.let {
                    // branch
                    Branch.getInstance().setIdentity(it)
                    // 登录事件
                    BranchEvent(BRANCH_STANDARD_EVENT.LOGIN).logEvent(this)
                }
                // Navigates whenever detail is non-null, even if detail.user is null. Unlike the
                // agreement path, this activity is not finished here.
                Router.build("main").navigate(this)
            }
        }
    }

    private fun fetchEmailNeed() {
        // A null verify value counts as false.
        ApiProvider.create(null, AppService::class.java)
            .getEmailNeed()
            .asResultActivity(this, false) { it ->
                it.data?.let { emailNeedInfo ->
                    emailVerify = emailNeedInfo.verify ?: false
                }
            }
    }

    override fun initView() {
        // A translucent, transparent status bar with light icons, since dark is false.
        val statusBar = SystemUI.statusBar(this).translucent()
        statusBar.color(Color.TRANSPARENT)
        statusBar.dark(false)
        toolbar.setNavigationAsBackButton(this)

        // The request is asynchronous, so emailVerify may still be false for a moment after the
        // screen appears.
        fetchEmailNeed()

        auth = FirebaseAuth.getInstance()

        tv_show.setOnClickListener {
            // passwordVisible is read here and flipped only at the end. A tap while it is false
            // makes the text visible and labels the button "HIDE"; the next tap hides it again and
            // shows "SHOW".
            tv_show.text = if (passwordVisible) "SHOW" else "HIDE"
            et_password.inputType = if (passwordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }
            // Changing inputType can move the cursor, so it is put back after the last character.
            et_password.setSelection(et_password.text.length)
            passwordVisible = !passwordVisible
        }

        fl_complete.click(1500) {
            // Validation and the whole Firebase and server chain start from this button.
            signIn()
        }

        tv_register.setOnClickListener {
            val route = Router.build("register")
            route.with(bundleOf("EmailVerify" to emailVerify))
            // Request code 1 is the value onActivityResult checks to take back the registered name
            // and password.
            route.requestCode(1)
            route.navigate(it.context)
        }

        tv_forgot.setOnClickListener {
            val route = Router.build("web")
            route.with(bundleOf(
                "url" to AppConfig.baseUrl.value.plus("auth/resetpwd"),
                "cookieEnable" to true
            ))
            route.navigate(it.context)
        }

        bindHintAnimation(et_user_name, tv_user_name_hint)
        bindHintAnimation(et_password, tv_password_hint)
    }

    /**
     * Makes the label float for one field. With empty text, the label rests at 15sp, the input is
     * centered and the button gets bg_login_firebase. With text, the label moves up 10dp and
     * shrinks to 12sp, and the input sits at the bottom with 6dp of padding. The active background
     * appears only once both fields are non-empty.
     */
    private fun bindHintAnimation(editText: EditText, hint: TextView) {
        editText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                hint.translationY = if (s.isEmpty()) 0f else -this@LoginFireBaseActivity.dp(10F).toFloat()
                hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (s.isEmpty()) 15F else 12f)

                if (s.isEmpty()) {
                    editText.gravity = Gravity.CENTER_VERTICAL
                    editText.setPadding(0, 0, 0, this@LoginFireBaseActivity.dp(0F))
                    fl_complete.setBackgroundResource(R.drawable.bg_login_firebase)
                }  else {
                    editText.gravity = Gravity.BOTTOM
                    editText.setPadding(0, 0, 0, this@LoginFireBaseActivity.dp(6F))
                    // When only this field has text, the background is left as it was.
                    if ((et_user_name.text.isNotEmpty()) && (et_password.text.isNotEmpty())) {
                        fl_complete.setBackgroundResource(R.drawable.bg_login_button)
                    }
                }
            }
        })
    }

    private fun isValidEmail(email: String): Boolean {
        val pattern: Pattern = Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE
        )
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun signIn() {
        // Both values are trimmed, so spaces at either end of the password never reach Firebase.
        val email = et_user_name.text.toString().trim()
        val password = et_password.text.toString().trim()

        // Checks run in order, and the first failure shows a toast and stops. For example, a valid
        // email with the five-character password "abc12" stops at the length check.
        if (email.isEmpty()) {
            toast("Email Cannot be empty")
            return
        }

        if (!isValidEmail(email)) {
            toast("Please enter a valid email")
            return
        }

        if (password.isEmpty()) {
            toast("Password Cannot be empty")
            return
        }

        if (password.length < 6) {
            toast("Password Cannot be empty")
            return
        }

        ("firebase signInWithEmailAndPassword:" + email).logi()
        auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this) { task: Task<AuthResult> ->
                    if (task.isSuccessful) {
                        "firebase signInWithEmailAndPassword:success----".logi()
                        // The user is reloaded before the ID token is read. If the reload or the
                        // token request fails, its error is shown.
                        val user = auth.currentUser ?: return@addOnCompleteListener
                        user.reload()?.addOnCompleteListener { reloadTask ->
                            if (reloadTask.isSuccessful) {
                                // false means Firebase may return a cached, unexpired token
                                // instead of forcing a refresh.
                                user.getIdToken(false).addOnCompleteListener(this) { tokenTask ->
                                    if (tokenTask.isSuccessful) {
                                        loginToServer(tokenTask.result?.token!!, "Email", user)
                                        "firebase signInWithCredential:success----".logi()
                                    } else {
                                        toast("${tokenTask.exception}")
                                        "firebase signInWithCredential:failure----${tokenTask.exception}".logi()
                                    }
                                }
                            } else {
                                toast("${reloadTask.exception}")
                            }
                        }
                    } else {
                        toast("${task.exception}")
                        "firebase signInWithEmailAndPassword:failure----".logi()
                        "firebase signInWithEmailAndPassword:${task.exception}----".logi()
                    }

                }
    }

    /**
     * Sends the Firebase token to the backend. A response error is only logged through
     * errorHandler, and the user sees nothing. The type value, "Email" from signIn, is passed on
     * only for registration tracking.
     */
    private fun loginToServer(token: String, type: String, user: FirebaseUser) {
        val api = ApiProvider.create(null, AuthService::class.java)
        val form = LoginToken(token)

        val errorHandler = object : ErrorHandler() {
            override fun showResponseError(err: ResponseError?) {
                "登录失败了----->".logi()
            }
        }

        api.login(form).asResultActivity(this, true, onFailure = errorHandler) {
            // 核验邮箱逻辑
            if (emailVerify) {
                handleLoginResult(it, token, type, user)
            } else {
                // With verification off, code 4612 queues a dialog showing the server message. The
                // callback given to setAcionRes repeats loginToServer with the same token, so the
                // dialog can come back until another code is returned.
                if (it.code == 4612) {
                    val guideDialogManager = GuideDialogManager.getInstance()
                    val verifyDialog = ActivityResultDialog(this, "Verify Email", it.message).setAcionRes {
                        loginToServer(token, type, user)
                    }
                    guideDialogManager.enqueue(verifyDialog)
                    guideDialogManager.showGuide()
                } else {
                    handleLoginResult(it, token, type, user)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fills the fields from the register screen. setText triggers the hint watchers, so the
        // labels float and the button can switch to its active background.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            data.getStringExtra("name")?.let { et_user_name.setText(it) }
            data.getStringExtra("pwd")?.let { et_password.setText(it) }
        }
    }

    private fun handleLoginResult(result: SimpleData<LoginData>, token: String, type: String, user: FirebaseUser) {
        // Any server message is toasted before either branch runs.
        if (result.message.length > 0) {
            toast(result.message)
        }

        // A false is_privacy_agreement sends the user through registration tracking and on to the
        // agreement screen, and this activity finishes. In that branch the Firebase token is
        // posted to UserData.id_token, not UserData.token.
        if (!result.data?.is_privacy_agreement!!) {
            UserData.email.postValue(user.email)
            // On this path, AppsFlyer, EventTracker and Branch are all keyed by the Firebase uid.
            AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
            EventTracker.getInstance(applicationContext).setUserId(user.uid)
            Branch.getInstance().setIdentity(user.uid)
            // 注册事件
            BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(this)

            // The registration method is the type argument, which signIn always passes as "Email".
            val mMap = HashMap<String, Any>()
            mMap["af_registration_method"] = type
            AppsFlyerLib.getInstance().logEvent(applicationContext, "af_complete_registration", mMap)
            EventTracker.getInstance(applicationContext).logEvent("login", "source", "email")
            UserData.id_token.postValue(token)

            // go to agreement
            Router.build("agreement")
                    .navigate(this)
            finish()
        } else {
            // The Branch identity is not set here. fetchUserDetail sets it later from the server
            // profile's uid.
            UserData.email.postValue(user.email)
            AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
            EventTracker.getInstance(applicationContext).setUserId(user.uid)
            AppsFlyerLib.getInstance().logEvent(applicationContext, "af_login", null)
            EventTracker.getInstance(applicationContext).logEvent("login", "source", "email")
            // Setting value makes the token readable at once on this thread, before
            // fetchUserDetail runs. postValue then queues the same token again.
            UserData.token.value = result.data?.token
            // 登录成功
            UserData.token.postValue(result.data?.token)
            "登录成功了----->".logi()
            // 获取个人信息
            fetchUserDetail()
        }
    }
}
