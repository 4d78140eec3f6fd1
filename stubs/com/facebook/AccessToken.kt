// Plain stand-in for the Facebook SDK's access token (the SDK is not served).
package com.facebook

class AccessToken(val token: String, val applicationId: String, val userId: String)
