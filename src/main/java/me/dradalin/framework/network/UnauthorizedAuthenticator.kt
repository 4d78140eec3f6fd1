/*
 * When OkHttp gets a 401, this clears the stored user data and returns null, so there is no retry
 * and the 401 response reaches the caller.
 */
package me.dradalin.framework.network

import me.dradalin.framework.UserData
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class UnauthorizedAuthenticator: Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        UserData.clear()
        return null
    }
}
