/*
 * Robolectric tests for AppEnv and the image extensions. They check that AppEnv.init fills in the
 * "default" channel and a user agent of a fixed shape. They also check that load, avatar and goods
 * each fetch their URL from a MockWebServer.
 */
package me.dradalin.framework

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.goods
import me.dradalin.framework.extenstion.load
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppEnvTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun userAgentNamesPackageVersionAndChannel() {
        AppEnv.init(app)
        assertEquals("default", AppEnv.channel)
        val ua = AppEnv.getUserAgent()
        // The shape is package/versionName, then Android release and lowercase locale, then
        // channel and versionCode. The country part may be empty.
        assertTrue(ua, ua.matches(Regex("""com\.syvivik\.app/1\.0 \(Linux; U; Android [^;]+; [a-z]+-[a-z]*\) \(default; 1\)""")))
    }

    @Test
    fun imageLoadsHandTheUrlToGlide() {
        val server = MockWebServer()
        server.start()
        // The three ImageView extensions are tried in turn, each against its own path, so a
        // request cannot be credited to the wrong loader.
        listOf<ImageView.(String) -> Unit>({ load(it) }, { avatar(it) }, { goods(it) }).forEachIndexed { i, loader ->
            val view = ImageView(app)
            // A non-zero size lets the request proceed without waiting for a layout pass.
            view.layout(0, 0, 100, 100)
            view.loader(server.url("/image$i.png").toString())
            // Work posted to the main looper has to run before the request reaches the server.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("/image$i.png", server.takeRequest(10, TimeUnit.SECONDS)?.path)
        }
        server.shutdown()
    }
}
