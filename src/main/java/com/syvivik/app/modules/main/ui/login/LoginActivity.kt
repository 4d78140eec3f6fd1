/*
 * Runs the login screen, where the Google, Facebook and Apple buttons each get a provider
 * credential, sign it in to Firebase Auth, then send the Firebase ID token to the app's server
 * through loginToServer. Google and Facebook results come back through onActivityResult, while
 * Apple results arrive through Firebase tasks. After each Firebase sign-in, the user's email and
 * uid are pushed into UserData and the analytics SDKs. The server's reply then leads to one of
 * three outcomes: a retry dialog, loading user detail and opening main, or routing to the
 * agreement screen. The screen also drives an invite-code floating label, clickable policy links
 * and the Intercom launcher.
 */
package com.syvivik.app.modules.main.ui.login

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import app.log.extension.aloge
import app.log.extension.logi
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginToken
import com.syvivik.app.modules.main.dialog.ActivityResultDialog
import com.syvivik.app.modules.main.utils.AppUtils

import ezy.arch.router.Router
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI

import io.branch.referral.Branch
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.intercom.android.sdk.Intercom

import kotlinx.android.synthetic.main.activity_login.*

import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.extenstion.view.setNavigationAsBackButton
import me.dradalin.framework.network.ApiProvider
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.EventTracker
import me.dradalin.framework.util.GuideDialogManager

/**
 *   来源：google facebook apple email
 */

class LoginActivity : ArchActivity(R.layout.activity_login) {
    /**
     * Assigned in initView before any button can be tapped; all three provider flows and the
     * pendingAuthResult check go through this one instance.
     */
    private lateinit var auth: FirebaseAuth
    /**
     * Built from gso, which asks for an ID token and email; startGoogleSignIn launches its sign-in
     * intent.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Lowercase provider name written by the Google, Facebook and Apple click handlers;
     * loginToServer reads it for the EventTracker login and sign_up events, so it reflects the
     * last of those buttons tapped. The email button leaves it unchanged.
     */
    private var loginSource: String? = null

    /**
     * callbackManager must be created before lb_facebook.registerCallback, and before any result
     * reaches onActivityResult, which uses it without a check.
     */
    override fun initView() {

        SystemUI.statusBar(this).translucent().color(Color.TRANSPARENT).dark(false)
        toolbar.setNavigationAsBackButton(this)

        //Google登录
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The ID token requested through gso is what makes account.idToken non-null later in
        // onActivityResult.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        //Facebook登录
        callbackManager = CallbackManager.Factory.create()

        //Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()

        //google sign in
        fl_google.click(1500) {
            loginSource = "google"
            startGoogleSignIn()
        }

        //facebook login
        fl_facebook.click(1500) {
            loginSource = "facebook"
            // fl_facebook is the visible button; the tap is forwarded to lb_facebook, the Facebook
            // LoginButton that holds the permissions and callback set below.
            try {
                lb_facebook.performClick()
            } catch (e: FacebookException) {
                "facebook:onError".aloge(e)
            }
        }
        //Set the permissions
        lb_facebook.setPermissions("email", "public_profile")
        // This callback only fires because onActivityResult hands every result to callbackManager;
        // on success the access token goes on to Firebase.
        lb_facebook.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                "facebook:onSuccess:$loginResult".logi()
                signInWithFacebookCredential(loginResult.accessToken)
            }

            // Cancel and error only log, so the user stays on this screen and can tap again.
            override fun onCancel() {
                "facebook:onCancel".logi()
            }

            override fun onError(exception: FacebookException) {
                "facebook:onError".aloge(exception)
            }
        })

        //apple login
        fl_apple.click(1500) {
            loginSource = "apple"
            val provider = OAuthProvider.newBuilder("apple.com")
            // If Firebase already holds a pending Apple result, that task is observed with the
            // logging listeners and no new flow is launched; otherwise the provider's sign-in
            // activity is started. The provider builder from the line above is used only in the
            // else branch.
            val pendingResultTask = auth.pendingAuthResult
            if (pendingResultTask != null) {
                pendingResultTask.addOnSuccessListener(AppleCheckPendingSuccessListener)
                    .addOnFailureListener(AppleCheckPendingFailureListener)
            } else {
                "Apple-login--->pending: null".logi()
                auth.startActivityForSignInWithProvider(this, provider.build())
                    .addOnSuccessListener(object : OnSuccessListener<AuthResult> {
                        override fun onSuccess(authResult: AuthResult) {
                            "Apple-login--->activitySignIn:onSuccess:${authResult.user}".logi()
                            // The returned credential is signed in again through
                            // signInWithAppleCredential, which shares the post-sign-in steps of
                            // the other providers; a null credential ends the flow after the log.
                            val credential = authResult.credential
                            credential?.apply {
                                signInWithAppleCredential(this)
                            }
                        }
                    })
                    .addOnFailureListener(AppleSignInFailureListener)
            }
        }


        // The email route goes to a separate screen and does not set loginSource.
        fl_email.click(1500) {
            Router.build("login/firebase").navigate(it.context)
        }

        //设置邀请码效果
        val codeET = findViewById<EditText>(R.id.et_invite_code)
        val floatingHintTV = findViewById<TextView>(R.id.tv_invite_code)
        // Wires the floating-label behaviour; see bindInviteCodeField.
        bindInviteCodeField(codeET, floatingHintTV)

        //用户协议与隐私政策
        setupPrivacyPolicy()

        //高亮显示“7-day FREE” “TRIAL”
        val keywords = listOf("7-day FREE", "TRIAL")
        // AppUtils.highlightKeywords receives both phrases and the title string, and its result
        // replaces the title text.
        tv_sign_up_title.text =
            AppUtils.highlightKeywords(this, keywords, getString(R.string.str_sign_up_title))


        // Register an unidentified user with Intercom
        Intercom.client().registerUnidentifiedUser();

        // dp(50f) converts 50 dp to pixels for the current screen density before Intercom uses it
        // as bottom padding.
        Intercom.client().setBottomPadding(dp(50f));
        Intercom.client().setLauncherVisibility(Intercom.VISIBLE);
    }

    /**
     * Turns two fixed character ranges of str_privacy_policy into links that route to the terms
     * page and the privacy page.
     */
    private fun setupPrivacyPolicy() {
        // Create a spannable string
        val privacy = getString(R.string.str_privacy_policy)
        val spannable = SpannableString(privacy)
        // Both spans apply this color in updateDrawState without calling the superclass version,
        // so the links get the color but no underline.
        val linkColor: Int = Color.parseColor("#FF51FF")
        val termsService = object : ClickableSpan() {
            override fun onClick(view: View) {
                Router.build("https://www.service.example/terms-service/").navigate(this@LoginActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
            }
        }

        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(view: View) {
                Router.build("https://www.service.example/privacy-policy/").navigate(this@LoginActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
            }
        }

        // Apply the clickable span to the specific text portion
        spannable.setSpan(
            termsService,
            47,
            58,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The spans cover the character ranges [47,58) and [78,93) of str_privacy_policy, in that
        // order for terms and then privacy. Any rewording or translation must keep the link words
        // at these offsets, and a string shorter than 93 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannable.setSpan(
            privacyPolicy,
            78,
            93,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )


        // Set the spannable text to the TextView
        findViewById<TextView>(R.id.tv_policy).apply {
            //对于Spannable需要使用setMovementMethod方法，仅仅使用LinkMovementMethod.getInstance()。然后设置处理socrePan点击事件。
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        }
    }

    /**
     * Makes tv_invite_code act as a floating hint over the EditText, with the state recomputed
     * from the full text after every edit.
     */
    private fun bindInviteCodeField(inviteCodeET: EditText, floatingHintTV: TextView) {
        inviteCodeET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Example: typing "A" raises the label 10 dp, shrinks it to 12 sp, and moves the
                // input to the bottom with 6 dp padding. Deleting back to "" restores 15 sp, no
                // offset, centred text and zero padding.
                if (s.isEmpty()) {
                    floatingHintTV.translationY = 0f
                    floatingHintTV.textSize = 15f
                    inviteCodeET.gravity = Gravity.CENTER_VERTICAL
                    inviteCodeET.setPadding(0, 0, 0, this@LoginActivity.dp(0f))
                } else {
                    floatingHintTV.translationY = -this@LoginActivity.dp(10f).toFloat()
                    floatingHintTV.textSize = 12f
                    inviteCodeET.gravity = Gravity.BOTTOM
                    inviteCodeET.setPadding(0, 0, 0, this@LoginActivity.dp(6f))
                }
            }

            // Left empty because only the final text in afterTextChanged decides the layout.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // ============================ G o o g l e ===============================================  / /

    private lateinit var callbackManager: CallbackManager

    /**
     * The result returns to onActivityResult under RC_SIGN_IN.
     */
    private fun startGoogleSignIn() {
        val signInIntent: Intent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * The request code that separates the Google result from the others in onActivityResult.
     */
    private val RC_SIGN_IN = 9001

    /**
     * Handles results for both Google and the Facebook LoginButton, since both flows are started
     * as activities for a result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded for every request code; callbackManager acts only on Facebook's own results,
        // which then reach the callback registered in initView.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in failed or was cancelled, so those cases
            // land in the catch and only log.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                "firebase AuthWithGoogle:${account.id}".logi()
                "firebase AuthWithGoogle idToken: ***".logi()
                // The ID token is non-null because gso called requestIdToken.
                signInWithGoogleToken(account.idToken!!)
            } catch (e: ApiException) {
                // Google Sign In failed
                "firebase Google sign in failed".aloge(e)
            }
        }
    }


    /**
     * The Play Services check runs on every resume, so after the user returns from an install or
     * update screen it is evaluated again.
     */
    override fun onResume() {
        super.onResume()
        checkGooglePlayServices()
    }

    private fun checkGooglePlayServices() {
        val googleApi = GoogleApiAvailability.getInstance()
        //获取当前Google服务可用状态
        val result = googleApi.isGooglePlayServicesAvailable(this)
        if (result == ConnectionResult.SUCCESS) {
            "当前Google服务已经为可用服务".logi()
        } else {
            //显示错误的弹窗,启动系统安装google的界面
            "当前Google服务太低了或者未安装服务".logi()
            // The system dialog, with request code 200, is shown only for errors the user can fix;
            // other failures are just logged, and the Google button is not disabled.
            if (googleApi.isUserResolvableError(result)) {
                googleApi.getErrorDialog(this, result, 200).show()
            }
        }
    }

    /**
     * Exchanges the Google ID token for a Firebase session. It then reloads the user, gets a
     * Firebase ID token and passes it to loginToServer with source "Google".
     */
    private fun signInWithGoogleToken(idToken: String) {
        // [START auth_with_google]
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    "firebase signInWithCredential:success----".logi()
                    // The same identity setup runs in the Facebook and Apple flows: UserData gets
                    // the email, and AppsFlyer, EventTracker and Branch get the Firebase uid.
                    val user = auth.currentUser
                    if (user != null) {
                        UserData.email.postValue(user.email)
                        AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
                        EventTracker.getInstance(applicationContext).setUserId(user.uid)
                        Branch.getInstance().setIdentity(
                            user.uid
                        )
                    }
                    if (user != null) {
                        // Only this flow reloads the user first and asks for the token with
                        // forceRefresh false, which lets Firebase return a cached token; the
                        // Facebook and Apple flows force a refresh.
                        user.reload()?.addOnCompleteListener(object : OnCompleteListener<Void> {
                            override fun onComplete(task: Task<Void?>) {
                                if (task.isSuccessful) {
                                    user.getIdToken(false)
                                        .addOnCompleteListener(this@LoginActivity,
                                            object :
                                                OnCompleteListener<GetTokenResult> {
                                                override fun onComplete(task: Task<GetTokenResult>) {
                                                    if (task.isSuccessful) {
                                                        val idToken = task.result?.token!!
                                                        //login to server
                                                        loginToServer(idToken, "Google")
                                                        "firebase signInWithCredential:success----".logi()
                                                    } else {
                                                        "firebase signInWithCredential:failure----${task.exception}".logi()
                                                    }
                                                }
                                            })
                                }
                            }
                        })
                    }
                } else {
                    "firebase signInWithCredential:failure".aloge(task.exception)
                }
            }
        // [END auth_with_google]
    }

    // ============================ F a c e b o o k ============================================  / /

    private fun signInWithFacebookCredential(accessToken: AccessToken) {
        // Turns the Facebook access token into a Firebase credential and then follows the same
        // steps as Google, except for the reload. A failed token request is not logged in this
        // path.
        val credential = FacebookAuthProvider.getCredential(accessToken.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    "firebase facebook signInWithCredential:success".logi()
                    val user = auth.currentUser
                    if (user != null) {
                        UserData.email.postValue(user.email)
                        AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
                        EventTracker.getInstance(applicationContext).setUserId(user.uid)
                        Branch.getInstance().setIdentity(
                            user.uid
                        )
                    }
                    if (user != null) {
                        // forceRefresh true makes Firebase fetch a new ID token rather than reuse
                        // a cached one.
                        user.getIdToken(true)?.addOnCompleteListener(this@LoginActivity,
                            object : OnCompleteListener<GetTokenResult> {
                                override fun onComplete(task: Task<GetTokenResult>) {
                                    if (task.isSuccessful) {
                                        val idToken = task.result?.token!!
                                        //login to server
                                        loginToServer(idToken, "Facebook")
                                        "firebase signInWithCredential:success----".logi()
                                    }
                                }
                            })
                    }
                } else {
                    "firebase facebook signInWithCredential:failure".aloge(task.exception)
                }
            }
    }

    // ============================ A p p l e ==================================================  / /

    private fun signInWithAppleCredential(credential: AuthCredential) {
        // Signs in the credential returned by the Apple provider flow, then sends a freshly
        // refreshed ID token to loginToServer with source "Apple".
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    // Sign in success, update UI with the signed-in user's information
                    "firebase apple signInWithCredential:success".logi()
                    val user = auth.currentUser
                    if (user != null) {
                        UserData.email.postValue(user.email)
                        AppsFlyerLib.getInstance().setCustomerUserId(user.uid)
                        Branch.getInstance().setIdentity(
                            user.uid
                        )
                        EventTracker.getInstance(applicationContext).setUserId(user.uid)

                    }
                    // When currentUser is null, the safe calls skip the token request and the flow
                    // stops silently.
                    user?.getIdToken(true)?.addOnCompleteListener(this@LoginActivity,
                        object : OnCompleteListener<GetTokenResult> {
                            override fun onComplete(task: Task<GetTokenResult>) {
                                if (task.isSuccessful) {
                                    val idToken = task.result?.token!!
                                    //login to server
                                    loginToServer(idToken, "Apple")
                                    "firebase signInWithCredential:success----".logi()
                                }
                            }
                        })
                } else {
                    "firebase apple signInWithCredential:failure".aloge(task.exception)
                }
            }
    }


    // =================================================================================================  / /

    private fun loginToServer(idToken: String, source: String?) {
        // Sends the Firebase ID token to AuthService.login. Error responses go to
        // LoginErrorHandler, which only logs; successful responses are handled in the lambda
        // below.
        ApiProvider.create(
            null,
            AuthService::class.java
        ).login(LoginToken(idToken))
            .asResultActivity(
                this, true, null, LoginErrorHandler()
            ) {
                // Code 4612 queues a "Verify Email" dialog that shows the server message, without
                // storing a token or navigating.
                if (it.code == 4612) {
                    val dialogManager = GuideDialogManager.getInstance()
                    dialogManager.enqueue(
                        ActivityResultDialog(
                            this@LoginActivity,
                            "Verify Email",
                            it.message
                        ).setAcionRes({
                            // The dialog action calls loginToServer again with the same idToken
                            // and source, so the server is re-checked without a new provider
                            // sign-in.
                            loginToServer(idToken, source)
                        })
                    )
                    dialogManager.showGuide()
                } else {
                    // A non-empty server message is toasted on every non-4612 reply, whether the
                    // user is being logged in or registered.
                    if (it.message.isNotEmpty()) {
                        toast(it.message)
                    }
                    // A true is_privacy_agreement counts as a returning login: the server token is
                    // stored and user detail is loaded. Otherwise the user is treated as new and
                    // sent to the agreement screen.
                    if (it.data?.is_privacy_agreement!!) {
                        AppsFlyerLib.getInstance().logEvent(applicationContext, "af_login", null)
                        EventTracker.getInstance(applicationContext).logEvent(
                            "login",
                            "source",
                            loginSource
                        )
                        UserData.token.value = it.data?.token
                        UserData.token.postValue(it.data?.token)
                        "登录成功了----->".logi()
                        // Called only after the server token has been written to UserData.token.
                        loadUserDetail()
                    } else {
                        // source holds the capitalised provider name ("Google", "Facebook",
                        // "Apple") for AppsFlyer, while the EventTracker events below use the
                        // lowercase loginSource field.
                        val params: MutableMap<String, Any?> = hashMapOf("af_registration_method" to source)
                        AppsFlyerLib.getInstance()
                            .logEvent(applicationContext, "af_complete_registration", params)
                        EventTracker.getInstance(applicationContext).logEvent(
                            "sign_up",
                            "source",
                            loginSource
                        )
                        EventTracker.getInstance(applicationContext).logEvent(
                            "login",
                            "source",
                            loginSource
                        )
                        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(this)
                        // idToken is stored in UserData.id_token before routing. finish() means
                        // Back does not return to this screen.
                        UserData.id_token.postValue(idToken)
                        // The server token is not stored on this path; only the Firebase idToken
                        // is handed on through UserData.
                        Router.build("agreement")
                            .navigate(this@LoginActivity)
                        finish()
                    }
                }
            }
    }

    /**
     * Fetches the user's detail with the newly stored session, publishes it to UserData, and
     * registers the profile with CleverTap and Branch before opening main.
     */
    private fun loadUserDetail() {
        ApiProvider.create(
            null,
            AppService::class.java
        )
            .userDetail()
            .asResultActivity(
                this, true
            ) {
                it.data?.let { res ->
                    UserData.userDetail.postValue(res)
                    res.user?.let { user ->
                        val profileUpdate = HashMap<String, Any>()
                        // The map's values are non-null, so a missing nickname, uid, email or
                        // phone is sent as an empty string.
                        profileUpdate["Name"] = user.nickname ?: ""
                        profileUpdate["Identity"] = user.uid ?: ""
                        profileUpdate["Email"] = user.email ?: ""
                        profileUpdate["Phone"] = user.phone ?: ""

                        // All four messaging flags are set to true on every login, whatever the
                        // user chose before.
                        profileUpdate["MSG-email"] = true
                        profileUpdate["MSG-push"] = true
                        profileUpdate["MSG-sms"] = true
                        profileUpdate["MSG-whatsapp"] = true
                        CleverTapAPI.getDefaultInstance(this)?.onUserLogin(profileUpdate)
                    }
                    // Branch identity is set again, this time to the server's uid, replacing the
                    // Firebase uid set during sign-in when the two differ.
                    res.user?.uid?.let { uid ->
                        Branch.getInstance().setIdentity(uid)
                        //主动记录行为
                        BranchEvent(BRANCH_STANDARD_EVENT.LOGIN).logEvent(this)
                    }
                    // Navigation to main happens only when the response carries data; a null data
                    // leaves the user on this screen.
                    Router.build("main").navigate(this)
                }
            }
    }


}
