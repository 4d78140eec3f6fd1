/*
 * Exercises the sign-in screens end to end with a local AppServer and the Firebase auth client. It
 * covers email login, registration, Google and Facebook results, field checks and the
 * unverified-email retry. Every test starts the server, signs Firebase out and routes "agreement"
 * to the empty Target activity. Reaching the agreement step therefore shows up as Target being
 * started, while reaching main shows only as the router's unknown-route log. A user accepted on
 * the server takes the path to main. A new user goes to the agreement with the Firebase id token
 * and email left in UserData.
 */
package com.syvivik.app.modules.main.ui.login

import com.syvivik.app.startAppServer
import com.syvivik.app.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import appserver.AppServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.syvivik.app.modules.main.R
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.LoginTokenN
import ezy.arch.router.Router
import me.dradalin.framework.AppConfig
import me.dradalin.framework.UserData
import me.dradalin.framework.network.ApiProvider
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /**
     * Empty activity registered for routes, so a navigation can be read back as its class name.
     */
    class Target : Activity()

    private val server = AppServer()
    /**
     * FirebaseAuth is a process-wide instance, so setUp signs it out to keep one test's user from
     * reaching the next.
     */
    private val auth = FirebaseAuth.getInstance()

    @Before
    fun setUp() {
        startAppServer(server)
        auth.signOut()
        /**
         * Registered before each test so the agreement route resolves to Target instead of being
         * logged as unknown.
         */
        Router.register("agreement", Target::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun <T : AppCompatActivity> open(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) {
        // Moves the clock two seconds ahead of every tap, so the screens' repeat-tap guard never
        // swallows one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        findViewById<android.view.View>(id).performClick()
    }

    private fun Activity.submit(email: String, password: String, emailId: Int = R.id.et_user_name) {
        type(emailId, email)
        type(R.id.et_password, password)
        tap(R.id.fl_complete)
    }

    /**
     * Main is never registered here, so this log line is the only sign that a flow chose the main
     * path.
     */
    private fun mainAsked() = ShadowLog.getLogsForTag("App").any { it.msg == "unknown route: main" }

    /**
     * nextStartedActivity removes the intent it returns, so each started screen can be read only
     * once, and null means none.
     */
    private fun Activity.startedRoute() = shadowOf(this).nextStartedActivity?.component?.className

    /** Signs [email] up in Firebase and, when [agreed], accepts the agreement on the server. */
    private fun account(email: String, agreed: Boolean) {
        // Creates the Firebase user and takes its id token. Only when agreed does it log in to the
        // server with that token, which makes the later screen sign-in take the returning-user
        // path. It then signs out so the screen starts from no Firebase user.
        auth.createUserWithEmailAndPassword(email, "secret1")
        val token = auth.currentUser!!.getIdToken(false).result.token!!
        if (agreed) ApiProvider.create(null, AuthService::class.java).loginN(LoginTokenN(token, "", true)).execute()
        auth.signOut()
    }

    @Test
    fun emailSignInReturningUserLoadsDetailAndGoesMain() {
        account("ann@example.studio", agreed = true)
        // The server has accepted this user, so the screen loads the user detail and asks for
        // main.
        open(LoginFireBaseActivity::class.java).submit("ann@example.studio", "secret1")
        waitFor { mainAsked() }
        assertEquals("ann@example.studio", UserData.userDetail.value?.user?.email)
        assertTrue(UserData.isLoggedIn)
    }

    @Test
    fun emailSignInNewUserGoesToAgreementWithIdToken() {
        // Created but never logged in to the server, so the same screen must take the new-user
        // path.
        account("bob@example.com", agreed = false)
        val screen = open(LoginFireBaseActivity::class.java)
        screen.submit("bob@example.com", "secret1")
        // The screen starts the agreement route and finishes. UserData then holds the current
        // Firebase user's id token and email for that step.
        waitFor { screen.isFinishing }
        assertEquals(Target::class.java.name, screen.startedRoute())
        assertEquals(auth.currentUser!!.getIdToken(false).result.token, UserData.id_token.value)
        assertEquals("bob@example.com", UserData.email.value)
    }

    @Test
    fun emailScreenTogglesPasswordOpensRegisterAndForgotAndFloatsHints() {
        // With the server's emailVerify on, the register screen is opened with an EmailVerify
        // extra set to true, as checked below.
        server.emailVerify = true
        // Routes "web" to Target so the forgot link can be read back through its url extra.
        Router.register("web", Target::class.java)
        val screen = open(LoginFireBaseActivity::class.java)
        val password = screen.findViewById<EditText>(R.id.et_password)
        // Each tap flips the label between SHOW and HIDE, and the input type between visible and
        // hidden password.
        screen.tap(R.id.tv_show)
        assertEquals("HIDE", screen.findViewById<TextView>(R.id.tv_show).text)
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        screen.tap(R.id.tv_show)
        assertEquals("SHOW", screen.findViewById<TextView>(R.id.tv_show).text)

        screen.tap(R.id.tv_register)
        val register = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RegisterActivity::class.java.name, register.intent.component?.className)
        assertTrue(register.intent.getBooleanExtra("EmailVerify", false))
        // Answers the register screen with a name and password, which the login screen copies into
        // its own fields.
        shadowOf(screen).receiveResult(register.intent, Activity.RESULT_OK, Intent().putExtra("name", "cy@example.com").putExtra("pwd", "secret9"))
        assertEquals("cy@example.com", screen.findViewById<EditText>(R.id.et_user_name).text.toString())
        assertEquals("secret9", password.text.toString())
        // With both fields filled the button gets the login background, and the password hint
        // floats up with a negative translationY. Emptying the password drops the hint back to 0
        // and switches to the other background.
        assertEquals(R.drawable.bg_login_button, shadowOf(screen.findViewById<android.view.View>(R.id.fl_complete).background).createdFromResId)
        assertTrue(screen.findViewById<TextView>(R.id.tv_password_hint).translationY < 0)
        password.setText("")
        assertEquals(0f, screen.findViewById<TextView>(R.id.tv_password_hint).translationY)
        assertEquals(R.drawable.bg_login_firebase, shadowOf(screen.findViewById<android.view.View>(R.id.fl_complete).background).createdFromResId)

        screen.tap(R.id.tv_forgot)
        // Forgot opens the web route with the server's base url plus "auth/resetpwd".
        assertEquals(AppConfig.baseUrl.value + "auth/resetpwd", shadowOf(screen).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun registrationReturnsNameAndPasswordToCaller() {
        val screen = open(RegisterActivity::class.java)
        // The register screen takes its email from et_email, not et_user_name.
        screen.submit("dee@example.studio", "secret2", R.id.et_email)
        waitFor { screen.isFinishing }
        // Registration hands the name and password back as an OK result and leaves Firebase signed
        // in as the new user.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("dee@example.studio", shadowOf(screen).resultIntent.getStringExtra("name"))
        assertEquals("secret2", shadowOf(screen).resultIntent.getStringExtra("pwd"))
        assertEquals("dee@example.studio", auth.currentUser?.email)
    }

    @Test
    fun registrationWithEmailNeedGoesToAgreement() {
        server.emailVerify = true
        val login = open(LoginFireBaseActivity::class.java)
        login.tap(R.id.tv_register)
        // Opened with the intent the login screen built, so EmailVerify is true. After
        // registering, the screen goes to the agreement instead of returning a result.
        val screen = open(RegisterActivity::class.java, shadowOf(login).nextStartedActivityForResult.intent)
        screen.submit("eve@example.com", "secret3", R.id.et_email)
        waitFor { screen.isFinishing }
        assertEquals(Target::class.java.name, screen.startedRoute())
        assertEquals(auth.currentUser!!.getIdToken(false).result.token, UserData.id_token.value)
        assertEquals("eve@example.com", UserData.email.value)
    }

    @Test
    fun googleSignInEndToEnd() {
        val screen = open(LoginActivity::class.java)
        screen.tap(R.id.fl_google)
        val google = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, google.intent.action)
        // The Google request is answered with an id token from AppServer.idToken, which the screen
        // passes to Firebase and then to the server.
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("id", "g-1")
            .putExtra("email", "gail@gmail.com").putExtra("idToken", AppServer.idToken("g-1", "gail@gmail.com")))
        waitFor { screen.isFinishing }
        // This account was never accepted on the server, so Google sign-in ends at the agreement.
        assertEquals(Target::class.java.name, screen.startedRoute())
        assertEquals("gail@gmail.com", UserData.email.value)
        // The stored id token belongs to the Firebase user created from the Google result.
        assertEquals(auth.currentUser!!.getIdToken(true).result.token, UserData.id_token.value)
    }

    @Test
    fun facebookUserSigningInAgainTakesTheReturningUserPath() {
        // Each call opens a new login screen and answers the Facebook request with the given
        // access token and the same user id "fb-7".
        val signIn = { accessToken: String ->
            val screen = open(LoginActivity::class.java)
            screen.tap(R.id.fl_facebook)
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("access_token", accessToken).putExtra("user_id", "fb-7").putExtra("application_id", "app-1"))
            screen
        }
        val first = signIn("fb-token-1")
        waitFor { first.isFinishing }
        // The first sign-in is a new user, so it reaches the agreement.
        assertEquals(Target::class.java.name, first.startedRoute())
        // Logs in to the server with the stored id token so the user becomes accepted. Firebase is
        // then signed out so the second sign-in starts over with a new access token.
        ApiProvider.create(null, AuthService::class.java).loginN(LoginTokenN(UserData.id_token.value!!, "", true)).execute()
        auth.signOut()
        signIn("fb-token-2")
        // Same user id, now accepted, so the second sign-in goes to main.
        waitFor { mainAsked() }
    }

    @Test
    fun loginScreenOpensEmailFloatsInviteHintAndLinksPolicy() {
        val screen = open(LoginActivity::class.java)
        // The email button opens the email login screen.
        screen.tap(R.id.fl_email)
        assertEquals(LoginFireBaseActivity::class.java.name, screen.startedRoute())

        screen.type(R.id.et_invite_code, "AB12CD")
        // Typing an invite code floats its hint up.
        assertTrue(screen.findViewById<TextView>(R.id.tv_invite_code).translationY < 0)

        val title = screen.findViewById<TextView>(R.id.tv_sign_up_title).text as Spanned
        // Only the two highlighted phrases of the title carry a colour span.
        assertEquals(listOf("7-day FREE", "TRIAL"), title.getSpans(0, title.length, ForegroundColorSpan::class.java)
            .map { title.substring(title.getSpanStart(it), title.getSpanEnd(it)) })

        val policy = screen.findViewById<TextView>(R.id.tv_policy)
        val links = (policy.text as Spanned).getSpans(0, policy.text.length, ClickableSpan::class.java)
        // Every ClickableSpan is clicked and starts an activity whose data is its link. The set
        // makes span order irrelevant.
        assertEquals(setOf("https://www.service.example/terms-service/", "https://www.service.example/privacy-policy/"),
            links.map { it.onClick(policy); shadowOf(screen).nextStartedActivity.dataString }.toSet())
    }

    @Test
    fun fieldChecksAndWrongPasswordStopBeforeSignIn() {
        account("fay@example.com", agreed = false)
        for (cls in listOf(LoginFireBaseActivity::class.java, RegisterActivity::class.java)) {
            val screen = open(cls)
            val emailId = if (cls == RegisterActivity::class.java) R.id.et_email else R.id.et_user_name
            // Cases run in order on the same screen. Empty email and an email without a dot after
            // @ are refused. An empty password and a five-character one both get the
            // empty-password message.
            for ((email, password, message) in listOf(
                Triple("", "secret1", "Email Cannot be empty"),
                Triple("fay@example", "secret1", "Please enter a valid email"),
                Triple("fay@example.com", "", "Password Cannot be empty"),
                Triple("fay@example.com", "12345", "Password Cannot be empty"))) {
                screen.submit(email, password, emailId)
                assertEquals(message, ShadowToast.getTextOfLatestToast())
                // No Firebase user after any case, so these checks stop the flow before Firebase
                // is called.
                assertNull(auth.currentUser)
            }
        }
        // A wrong password gets past the field checks. Firebase refuses it and its message reaches
        // a toast.
        open(LoginFireBaseActivity::class.java).submit("fay@example.com", "wrong-1")
        waitFor { ShadowToast.getTextOfLatestToast().contains("The password is invalid") }
        assertNull(auth.currentUser)
    }

    @Test
    fun unverifiedEmailCodeQueuesVerifyDialogWhoseActionLogsInAgain() {
        // The server refuses unverified emails, and the Google token below is built with
        // emailVerified false.
        server.refuseUnverified = true
        val screen = open(LoginActivity::class.java)
        screen.tap(R.id.fl_google)
        val google = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(google.intent, Activity.RESULT_OK, Intent().putExtra("id", "g-2")
            .putExtra("idToken", AppServer.idToken("g-2", "hal@gmail.com", emailVerified = false)))
        // The helper lifts the refusal and taps the action. The retried login then reaches the
        // agreement like a normal new user.
        verifyDialogLogsInAgain("hal@gmail.com")
        waitFor { screen.isFinishing }
        assertEquals(Target::class.java.name, screen.startedRoute())

        // Set again because the helper turned it off for the Google flow.
        server.refuseUnverified = true
        val register = open(RegisterActivity::class.java)
        register.submit("ida@example.com", "secret4", R.id.et_email)
        verifyDialogLogsInAgain("ida@example.com")
        waitFor { register.isFinishing }
        // Registration with a verify retry still returns the name to its caller.
        assertEquals("ida@example.com", shadowOf(register).resultIntent.getStringExtra("name"))
    }

    /** Waits for the "Verify Email" dialog about [email], lifts the refusal and taps its action. */
    private fun verifyDialogLogsInAgain(email: String) {
        // Picks the last dialog that is still showing and titled "Verify Email", so dialogs from
        // earlier steps are ignored.
        val verify = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tv_title)?.text == "Verify Email" } }
        waitFor { verify() != null }
        val dialog = verify()!!
        assertTrue(dialog.findViewById<TextView>(R.id.tv_tips).text.contains(email))
        // Lifted before the tap so the login the action starts again is accepted.
        server.refuseUnverified = false
        dialog.findViewById<android.view.View>(R.id.btn_action).performClick()
    }
}
