/*
 * Wraps one ChannelAccountInfo; it has the same shape as AuthBrowserEvent but is a separate type.
 */
package com.syvivik.app.modules.main.data

class ChannelAccountEvent(val data: ChannelAccountInfo)
