/*
 * Groups a required array of platform names with a required operations string.
 */
package com.syvivik.app.modules.main.data

class AddPlatform(
    val platform_list: Array<String>,
    val operations: String
)
