/*
 * Holds a platform name plus selection and subscription flags, both of which start false.
 */
package com.syvivik.app.modules.main.data

class ImeChannelInfo(
    val platform_name: String?  = ""
) {
    var isSelected: Boolean = false
    var isSubscription: Boolean = false
}
