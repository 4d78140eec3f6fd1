/*
 * Holds a token and ref_id plus two non-null flags, both defaulting to false.
 */
package com.syvivik.app.modules.main.data

class LoginTokenN(
    val id_token: String? = "",
    val ref_id: String? = "",
    val is_privacy_agreement: Boolean = false,
    val is_receive_message: Boolean = false
)
