// Working replacement for Walle's WalleChannelReader: reads the channel from the app's meta-data.
package com.meituan.android.walle

import android.content.Context
import ezy.handy.extension.getMetaData

object WalleChannelReader {
    /** The `<meta-data android:name="channel">` value, or [defaultChannel] when there is none. */
    @JvmStatic
    fun getChannel(context: Context, defaultChannel: String): String? =
        context.getMetaData("channel") ?: defaultChannel
}
