// Plain stand-in for the Facebook SDK's Sharer (the SDK is not served): the share result type.
package com.facebook.share

interface Sharer {
    class Result(val postId: String?)
}
