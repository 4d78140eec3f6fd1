// Working replacement for the Facebook SDK's exception (the SDK is not served).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
