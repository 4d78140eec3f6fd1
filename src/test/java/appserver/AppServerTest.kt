/*
 * Integration tests for AppServer over real HTTP. Each test starts a fresh server and builds
 * Retrofit clients for AuthService and AppService with Moshi. Users sign in with id tokens made by
 * AppServer.idToken, and login returns an AppService whose every request carries that session. The
 * cases cover token checks, the privacy agreement, nickname uniqueness, point exchange,
 * subscription state and handing out channel accounts.
 */
package appserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.syvivik.app.modules.main.api.AppService
import com.syvivik.app.modules.main.api.AuthService
import com.syvivik.app.modules.main.data.AddPayment
import com.syvivik.app.modules.main.data.AddPlatform
import com.syvivik.app.modules.main.data.CardInfo
import com.syvivik.app.modules.main.data.ExchangeBean
import com.syvivik.app.modules.main.data.GetChannelAccount
import com.syvivik.app.modules.main.data.LoginToken
import com.syvivik.app.modules.main.data.LoginTokenN
import com.syvivik.app.modules.main.data.SetupNicknamePin
import com.syvivik.app.modules.main.data.SocialBean
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Year

/** Drives AppServer through the app's own Retrofit interfaces, as the app's client does. */
class AppServerTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own server and no state
     * carries over.
     */
    private val server = AppServer()
    private lateinit var base: String

    /**
     * start returns the base URL that api builds on, so it must run before any client is created.
     */
    @Before fun start() { base = server.start() }
    @After fun stop() = server.stop()

    /**
     * Builds a new OkHttp client on each call; with a null token requests go out unauthenticated.
     */
    private fun <T> api(type: Class<T>, token: String? = null): T = Retrofit.Builder()
        .baseUrl(base)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val req = chain.request().newBuilder()
            // The server expects the form "JWT <token>".
            token?.let { req.header("Authorization", "JWT $it") }
            chain.proceed(req.build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build().create(type)

    private fun login(name: String): AppService {
        // The same name always produces the same id token, so a second login under that name
        // reaches the same user.
        val token = api(AuthService::class.java).login(LoginToken(AppServer.idToken("fb-$name", "$name@mail.test")))
            .execute().body()!!.data!!.token
        return api(AppService::class.java, token)
    }

    /**
     * The expiry year is two years after the current one, so the card stays in date whenever the
     * test runs.
     */
    private val card = CardInfo("Ada", "Lovelace", "4242424242424242", "12", "${Year.now().value + 2}", "123")

    @Test fun `only the public endpoints answer without a token`() {
        val anon = api(AppService::class.java)
        // Without a token, or with an unknown one, protected calls answer 401.
        assertEquals(401, anon.userDetail().execute().code())
        assertEquals(401, api(AppService::class.java, "made-up").getInviteInfo().execute().code())
        // The channel list, with six entries, and the server version answer without a token.
        assertEquals(6, anon.getChannelList().execute().body()!!.data!!.size)
        assertEquals("1.0.0", anon.serverVersion().execute().body()!!.data!!.server_version)
    }

    @Test fun `login makes the user and the agreement holds only after loginN with true`() {
        val auth = api(AuthService::class.java)
        val idToken = AppServer.idToken("fb-ann", "ann@mail.test")
        val first = auth.login(LoginToken(idToken)).execute().body()!!
        // A new user starts without the privacy agreement.
        assertEquals(false, first.data!!.is_privacy_agreement)
        val detail = api(AppService::class.java, first.data!!.token).userDetail().execute().body()!!.data!!
        assertEquals("ann@mail.test", detail.user!!.email)
        assertNull(detail.subscription)
        // loginN with false leaves the agreement unset; only true sets it, and a later plain login
        // then reports it.
        assertEquals(false, auth.loginN(LoginTokenN(idToken, "", false)).execute().body()!!.data!!.is_privacy_agreement)
        assertEquals(true, auth.loginN(LoginTokenN(idToken, "", true)).execute().body()!!.data!!.is_privacy_agreement)
        val again = auth.login(LoginToken(idToken)).execute().body()!!.data!!
        assertEquals(true, again.is_privacy_agreement)
        // Each login issues a new token.
        assertNotEquals(first.data!!.token, again.token)
        // A malformed id token still gets a successful HTTP response; the failure is reported
        // through the nonzero code in the body.
        assertNotEquals(0, auth.login(LoginToken("not-a-token")).execute().body()!!.code)
    }

    @Test fun `a nickname another user holds is refused`() {
        val ann = login("ann")
        assertEquals(0, ann.setupNicknamePin(SetupNicknamePin("neo", "1234")).execute().body()!!.code)
        // After a nickname and PIN are set, checkNicknamePasscode no longer asks for them.
        assertEquals(false, ann.checkNicknamePasscode().execute().body()!!.data!!.need)
        // "Neo" is refused while "neo" is taken, so the uniqueness check ignores case.
        val refused = login("bob").checkNickname("Neo").execute().body()!!
        assertNotEquals(0, refused.code)
        assertTrue(refused.message.isNotEmpty())
    }

    @Test fun `exchange beyond the balance is refused and within it deducts`() {
        val ann = login("ann")
        // Sharing earns the 10 points this test later spends; 50 exceeds that balance.
        ann.setSocialShare(SocialBean("facebook")).execute()
        val refused = ann.setIntegralExchange(ExchangeBean(50)).execute()
        // A refused exchange is HTTP 400, so Retrofit leaves the JSON with code 2 unparsed in
        // errorBody.
        assertEquals(400, refused.code())
        assertTrue(refused.errorBody()!!.string().contains("\"code\":2"))
        // Spending 10 of 10 points leaves a total of 0.
        assertEquals(0, ann.setIntegralExchange(ExchangeBean(10)).execute().body()!!.data!!.total_score)
        val history = ann.getIntegralRecord(Year.now().toString(), 1, 10).execute().body()!!.data!!
        // History lists the newest entry first: the spend, then the share reward.
        assertEquals(listOf("-10", "+10"), history.list!!.map { it.points })
    }

    @Test fun `subscription operations follow the user's state`() {
        val ann = login("ann")
        assertEquals(0, ann.addPayment(AddPayment(card, true)).execute().body()!!.code)
        assertEquals(0, ann.addPlatform(AddPlatform(arrayOf("hbo"), "trial_2")).execute().body()!!.code)
        val sub = ann.userDetail().execute().body()!!.data!!
        // Starting trial_2 sets the status to trial_2, with an end after the server's current
        // time.
        assertEquals("trial_2", sub.subscription!!.status)
        assertTrue(sub.subscription!!.trial_end!! > sub.user!!.server_time)
        // A second trial is refused, and active_tip carries the reason.
        val refused = ann.addPlatform(AddPlatform(arrayOf("hbo"), "trial_1")).execute().body()!!
        assertNotEquals(0, refused.code)
        assertFalse(refused.data!!.active_tip.isNullOrEmpty())
        // "update" replaces the platform list and makes the subscription normal; platforms come
        // back joined with ';'.
        assertEquals(0, ann.addPlatform(AddPlatform(arrayOf("hbo", "netflix"), "update")).execute().body()!!.code)
        val now = ann.userDetail().execute().body()!!.data!!.subscription!!
        assertEquals("normal" to "hbo;netflix", now.status to now.platforms)
    }

    @Test fun `accounts are handed out only for subscribed platforms`() {
        val ann = login("ann")
        ann.addPlatform(AddPlatform(arrayOf("hbo"), "trial_1")).execute()
        // Accounts are requested by the streaming app's package name.
        val hbo = ann.getAccount(GetChannelAccount("com.hbo.hbonow")).execute().body()!!
        // Compares with the server's own channel list, so the test holds whatever password the
        // server seeds.
        assertEquals(server.channels.first { it.name == "hbo" }.password, hbo.data!!.password)
        val netflix = ann.getAccount(GetChannelAccount("com.netflix.mediaclient")).execute().body()!!
        assertNotEquals(0, netflix.code)
        // A platform without a subscription gets a nonzero code and no data.
        assertNull(netflix.data)
    }
}
