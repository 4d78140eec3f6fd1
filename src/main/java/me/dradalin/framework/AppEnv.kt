/*
 * Holds process-wide environment values for the app. init stores the Application and registers an
 * activity tracker. Every other value is computed lazily from that Application on first read and
 * then cached. Because of that, init must run before any value here is read. The tracker keeps
 * only a weak reference to the most recently resumed ArchActivity.
 */
package me.dradalin.framework

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Base64
import com.meituan.android.walle.WalleChannelReader
import ezy.extension.string2Bytes
import ezy.handy.extension.getMetaData
import ezy.handy.extension.getVersionCode
import ezy.handy.extension.getVersionName
import ezy.handy.extension.isDebug
import ezy.handy.extension.isMainProcess
import ezy.handy.utility.Crypto
import ezy.handy.utility.DeviceIdUtil
import java.lang.ref.WeakReference
import java.util.Locale
import me.dradalin.framework.ui.ArchActivity

@SuppressLint("StaticFieldLeak")
object AppEnv {

    lateinit var application: Application
        private set

    @Suppress("MemberVisibilityCanBePrivate")
    private val activityTracker = ActivityTracker()

    private var publicKey: String = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAy5HaGyYPi7G+pDMPX" +
            "Rjvj8AJQ3rrr7GrMe15P5aPNmfX6Ww5q299cZuabjUwRTabGlecUFDYwYWlXQ+7E8QPx+rxcDp" +
            "EdFs07CEfNQrr3BVE7NRBdfW0FcM/++qho6CAJ0tpMowW2Rjn75S7BMz3iFuv2AdFo1g0HMRG8" +
            "O+cRbpjkui/MrGbGcqL7OLHn+B5TSBiQksPxeVKFJh5fGPEKNi23nfZptvjkGZ717iAa5eANI+" +
            "OOoQMHAD0nbu8im5lATlfU2YrMw3TWtccfMYwrhjk1kBWZ/KmFaF8fZTcLaAWKBmPnqWQv6X0M" +
            "2uzbgSmsQNtLMgujjykG1dq/9cydQIDAQAB"


    /**
     * Must run before any lazy value below is read, since each one reads application. A second
     * call replaces application and registers the same tracker on the new one.
     */
    fun init(app: Application) {
        application = app
        application.registerActivityLifecycleCallbacks(activityTracker)
    }

    /**
     * Returns null before any ArchActivity has resumed, or after the last one has been
     * garbage-collected. Resuming an activity that is not an ArchActivity leaves the old reference
     * in place, so the result may not be the activity in front.
     */
    fun getCurrentActivity(): ArchActivity? = activityTracker.getCurrentActivityRef().get()

    /**
     * Computed once on first read and kept for the rest of the process; the fallback chain below
     * runs only that one time.
     */
    val deviceId: String by lazy {
        // An exception from the SIM lookup is treated like a null result. The lookup then tries
        // the Android ID, then getUUID.
        val sim = try {
            DeviceIdUtil.getSIM(application)
        } catch (e: Exception) {
            null
        }
        sim ?: DeviceIdUtil.getAndroidId(application)
                ?: DeviceIdUtil.getUUID(application)
    }

    val channel: String by lazy {
        readChannel(application)
    }

    val versionName by lazy {
        application.getVersionName()
    }

    val versionCode: Int by lazy {
        application.getVersionCode()
    }

    /**
     * 当前包debug的标识
     */
    val isDebug by lazy {
        application.isDebug()
    }

    init {
        // created but never read
        lazy { application.isMainProcess() }
    }

    fun getUserAgent() = userAgentLazy

    fun getApiKey() = apiKeyLazy

    /**
     * 当前Activity跟踪
     */
    private class ActivityTracker : Application.ActivityLifecycleCallbacks {
        init {
            // created but never kept
            WeakReference<Activity>(null)
        }

        /**
         * 当前已显示的Activity
         */
        @Suppress("MemberVisibilityCanBePrivate")
        private var currentActivity = WeakReference<ArchActivity>(null)

        /**
         * This is the only callback that does anything. Every other lifecycle hook is left empty,
         * so a destroyed activity is cleared only when the garbage collector clears the weak
         * reference.
         */
        override fun onActivityResumed(activity: Activity) {
            val activityRef = WeakReference(activity)
            // The activity is still held by the parameter, so get() cannot be null here; the check
            // only filters by type.
            if (activityRef.get() is ArchActivity) {
                currentActivity = WeakReference(activityRef.get() as ArchActivity)
            }


        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        fun getCurrentActivityRef() = currentActivity
    }

    /**
     * Produces, for example, "com.example.app/1.2.0 (Linux; U; Android 13; en-us) (default; 120)".
     * It also forces the versionName, channel and versionCode values to load.
     */
    private val userAgentLazy by lazy {
        String.format(
                "%s/%s (Linux; U; Android %s; %s-%s) (%s; %s)",
                application.packageName,
                versionName,
                Build.VERSION.RELEASE,
                Locale.getDefault().language,
                Locale.getDefault().country.lowercase(),
                channel,
                versionCode
        )
    }

    /**
     * When the API_KEY meta-data is missing the key is an empty string. Otherwise the meta-data is
     * turned into bytes and decrypted with the RSA public key decoded from the Base64 field. Any
     * exception thrown here is not cached by lazy, so the next read tries again.
     */
    private val apiKeyLazy by lazy {

        application.getMetaData("API_KEY")?.let {

            val x = string2Bytes(it)
            val key = Base64.decode(publicKey, Base64.DEFAULT)

            val publicKey = Crypto.rsaPublicKey(key)
            val data = Crypto.decrypt(x, 2, publicKey)

            // The decrypted data must be at least 255 bytes long, or copyOfRange throws. Bytes 223
            // through 254, which is 32 bytes, become the key using the platform default charset.
            String(data.copyOfRange(223, 255))
        } ?: ""
    }

    init {
        // created but never read
        lazy { application.getMetaData("API_URL") ?: "" }
    }


    /**
     * Returns "default" as the fallback when no channel was written into the package.
     */
    private fun readChannel(context: Context): String = "${WalleChannelReader.getChannel(context, "default")}"

    private var lastTime = Long.MIN_VALUE

    init {
        // clock read whose result is not kept
        if (lastTime == Long.MIN_VALUE) System.currentTimeMillis() else SystemClock.elapsedRealtime()
    }

}
