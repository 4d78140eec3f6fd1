/*
 * Declares two Retrofit login calls that post to the same /srv/api/user/login path and decode the
 * same SimpleData of LoginData. They differ only in sending a LoginToken or a LoginTokenN body.
 */
package com.syvivik.app.modules.main.api

import com.syvivik.app.modules.main.data.LoginData
import com.syvivik.app.modules.main.data.LoginToken
import com.syvivik.app.modules.main.data.LoginTokenN

import me.dradalin.framework.data.SimpleData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    // /srv/api/user/login
    @POST("/srv/api/user/login")
    fun login(
        @Body loginToken: LoginToken
    ): Call<SimpleData<LoginData>>

    @POST("/srv/api/user/login")

    fun loginN(
        @Body loginToken: LoginTokenN
    ): Call<SimpleData<LoginData>>
}
