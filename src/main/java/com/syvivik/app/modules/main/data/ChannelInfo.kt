/*
 * Holds a channel's photo, integer prices, status and platform name.
 */
package com.syvivik.app.modules.main.data

class ChannelInfo(val channel_photo: String ?= "",
                  val discount_price: Int = 0,
                  val origin_price: Int = 0,
                  val status: Int = 0,
                  val platform_name: String ?= "") {
    /**
     * Declared in the class body rather than the constructor, so every instance starts unselected.
     */
    var isSelected: Boolean = false
}
