/*
 * Holds a non-null identifier that defaults to empty and a qrcode that defaults to null.
 */
package com.syvivik.app.modules.main.data

class GetChannelAccount(val identifier: String = "",val qrcode: String ?= null)
