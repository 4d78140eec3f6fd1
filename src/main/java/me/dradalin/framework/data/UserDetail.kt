/*
 * Pairs user info with its subscription, and either may be null.
 */
package me.dradalin.framework.data

/**
 * This is not a data class, so two instances are equal only by reference.
 */
class UserDetail(
    val user: UserInfo?,
    val subscription: Subscription?
) {
}
