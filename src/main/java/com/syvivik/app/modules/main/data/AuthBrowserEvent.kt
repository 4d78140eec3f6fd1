/*
 * Wraps one ChannelAccountInfo; it has the same shape as ChannelAccountEvent but is a separate
 * type.
 */
package com.syvivik.app.modules.main.data

class AuthBrowserEvent(val data: ChannelAccountInfo)
