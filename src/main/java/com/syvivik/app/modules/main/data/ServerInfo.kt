package com.syvivik.app.modules.main.data

/**
 * Both fields are non-null types with defaults.
 */
class ServerInfo (
    val server_version: String = "",
    val is_exist: Boolean = false
    )
