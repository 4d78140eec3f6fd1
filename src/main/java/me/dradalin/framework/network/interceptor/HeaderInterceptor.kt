/*
 * Adds User-Agent and Device-Id to every request, plus "Authorization: JWT <token>" when a token
 * is stored. Any X-Token response header is saved as the new token.
 */
package me.dradalin.framework.network.interceptor

import me.dradalin.framework.UserData
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val ua: String, private val deviceId: String): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
            .header("User-Agent", ua)
            .header("Device-Id", deviceId)

        UserData.token.value?.let {
            builder.header("Authorization", "JWT $it")
        }

        val response = chain.proceed(builder.build())
        // Reading the header from the response lets a token sent by the server replace the stored
        // one for later requests.
        response.header("X-Token")?.let { token ->
            UserData.token.postValue(token)
        }

        return response
    }
}
