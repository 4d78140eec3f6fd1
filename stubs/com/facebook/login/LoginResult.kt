// Plain stand-in for the Facebook SDK's login result (the SDK is not served).
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>, val recentlyDeniedPermissions: Set<String>)
