// Plain stand-in for the Branch SDK's error type (io.branch.sdk.android:library is not served).
package io.branch.referral

/**
 * No error code here, unlike Branch's BranchError, which also reports one.
 */
class BranchError(val message: String)
