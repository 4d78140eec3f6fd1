/*
 * Builds the app's Retrofit client. The OkHttp client has 30-second connect, write and read
 * timeouts and a 200 × 1024 × 1024 = 209,715,200-byte disk cache. It adds common headers and
 * rewrites every request to the current base URL. Moshi with Kotlin reflection converts JSON.
 */
package me.dradalin.framework.network

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import me.dradalin.framework.AppConfig
import me.dradalin.framework.AppEnv
import me.dradalin.framework.network.interceptor.HeaderInterceptor
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    fun create(context: Context, builder: (OkHttpClient.Builder) -> Unit) =

        OkHttpClient.Builder().run {
            // 超时
            connectTimeout(30, TimeUnit.SECONDS)
            // Together with connectTimeout above, every network phase gives up after 30 seconds.
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            // 缓存
            cache(Cache(File(context.cacheDir, "okhttp"), 200L * 1024 * 1024))
            // 拦截器
            addInterceptor(HeaderInterceptor(AppEnv.getUserAgent(), AppEnv.deviceId))
            // 服务器地址可在运行中切换（测试版），请求跟随 AppConfig.baseUrl
            addInterceptor { chain ->
                val base = AppConfig.baseUrl.value!!.toHttpUrl()
                // The base URL is read again for each request, so switching it at runtime takes
                // effect without rebuilding the client. Path and query are kept; only scheme, host
                // and port are replaced.
                val url = chain.request().url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }

            // The caller's builder runs after the defaults, so it can change timeouts or add
            // interceptors behind the two above.
            builder.invoke(this)

            // Set after the caller's builder, so this authenticator replaces any the builder set.
            authenticator(UnauthorizedAuthenticator())

            build()
        }.let { client ->
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            // Retrofit
            Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.baseUrl.value!!)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }
}
