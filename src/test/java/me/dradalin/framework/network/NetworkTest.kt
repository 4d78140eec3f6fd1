/*
 * Robolectric tests for the network layer against a shared MockWebServer. setUp points
 * AppConfig.baseUrl at the server, builds the Retrofit factory through ApiProvider, creates
 * PingApi, and clears UserData. The tests cover request headers, token refresh from responses,
 * clearing the user on 401, and asResultActivity's loading dialog and toasts. They also check
 * main-thread delivery for asResult and how RequestSigner treats query order and body.
 */
package me.dradalin.framework.network

import com.syvivik.app.waitFor
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppEnv
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.asResultActivity
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.ui.dialog.LoadingDialog
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import retrofit2.http.GET
import java.net.URI
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    data class Pong(val message: String)

    interface PingApi {
        @GET("srv/api/ping")
        fun ping(): Call<Pong>
    }

    /**
     * ArchActivity gets a plain built-in layout and an empty initView, enough to host dialogs and
     * toasts.
     */
    class HostActivity : ArchActivity(android.R.layout.simple_list_item_1) {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme must be in place before super.onCreate. Otherwise AppCompat
            // rejects the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun initView() {}
    }

    companion object {
        /**
         * One server is started for all tests and never shut down. Each test therefore takes every
         * request it caused, so a later takeRequest does not see an old one.
         */
        val server = MockWebServer().apply { start() }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var api: PingApi

    @Before
    fun setUp() {
        AppEnv.init(app)
        // The base URL must be set before ApiProvider builds the Retrofit instance, or requests
        // would not reach the mock server.
        AppConfig.baseUrl.setValue(server.url("/").toString())
        ApiProvider.setup { RetrofitFactory.create(app) {} }
        api = ApiProvider.create(null, PingApi::class.java)
        // Clearing the user makes each test start logged out, whatever an earlier test left
        // behind.
        UserData.clear()
    }

    @Test
    fun requestCarriesHeadersAndTakesNewToken() {
        UserData.token.value = "abc"
        server.enqueue(MockResponse().setBody("""{"message":"pong"}""").addHeader("X-Token", "fresh"))
        assertEquals("pong", api.ping().execute().body()!!.message)
        val request = server.takeRequest()
        // The stored token is sent with a "JWT " prefix.
        assertEquals("JWT abc", request.getHeader("Authorization"))
        assertEquals(AppEnv.getUserAgent(), request.getHeader("User-Agent"))
        assertEquals(AppEnv.deviceId, request.getHeader("Device-Id"))
        // The token from X-Token is stored through the main looper, so the looper must run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("fresh", UserData.token.value)
    }

    @Test
    fun unauthorizedClearsTheUser() {
        UserData.token.value = "abc"
        UserData.email.value = "a@b.c"
        server.enqueue(MockResponse().setResponseCode(401))
        assertEquals(401, api.ping().execute().code())
        server.takeRequest()
        // Clearing the user on 401 also waits on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserData.isLoggedIn)
        assertEquals(null, UserData.email.value)
    }

    @Test
    fun asResultActivityReportsResultsAndErrors() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var result: Pong? = null
        // Held back, so the answer cannot come before the request suspends and close the dialog at once.
        server.enqueue(MockResponse().setBody("""{"message":"pong"}""").setHeadersDelay(300, TimeUnit.MILLISECONDS))
        // With spinning true, a LoadingDialog shows while the call runs and is dismissed once the
        // result arrives.
        api.ping().asResultActivity(activity, spinning = true) { result = it }
        waitFor { ShadowDialog.getLatestDialog() is LoadingDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { result != null }
        assertEquals("pong", result!!.message)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // For an error status with a JSON body, the body's message is toasted.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code":7,"message":"Nickname taken"}"""))
        api.ping().asResultActivity(activity) { }
        waitFor { ShadowToast.getTextOfLatestToast() == "Nickname taken" }

        // A 500 with no body gives the generic "request failure" text.
        server.enqueue(MockResponse().setResponseCode(500))
        api.ping().asResultActivity(activity) { }
        waitFor { ShadowToast.getTextOfLatestToast() == "request failure" }

        // A dropped connection counts as a network error, not an HTTP error.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        api.ping().asResultActivity(activity) { }
        waitFor { ShadowToast.getTextOfLatestToast() == "Network abnormality" }
        // The four responses above each consumed one request. Draining them keeps the shared
        // server clean for the next test.
        repeat(4) { server.takeRequest() }
    }

    @Test
    fun asResultDeliversOnTheMainThread() {
        var onMain = false
        server.enqueue(MockResponse().setBody("""{"message":"pong"}"""))
        // The flag is true only if the callback ran on the main looper.
        api.ping().asResult { onMain = Looper.myLooper() == Looper.getMainLooper() }
        waitFor { onMain }
        server.takeRequest()
    }

    @Test
    fun signatureIgnoresQueryOrderButNotBody() {
        // The method is compared without case, and query parameters are sorted before signing, so
        // reordering them does not change the signature. A different body does change it.
        val one = RequestSigner.sign("key", "GET", URI("https://h/p?a=1&b=2"), "body")
        assertEquals(one, RequestSigner.sign("key", "get", URI("https://h/p?b=2&a=1"), "body"))
        assertNotEquals(one, RequestSigner.sign("key", "GET", URI("https://h/p?a=1&b=2"), "other"))
        // An empty query after "?" signs the same as no query at all.
        assertEquals(RequestSigner.sign("key", "GET", URI("https://h/p?"), "body"), RequestSigner.sign("key", "GET", URI("https://h/p"), "body"))
    }
}
