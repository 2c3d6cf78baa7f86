/*
 * Carries the server reply to a sign-in step: the session with its expire value, the phone,
 * next_try, an optional registration type and an optional auth token.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class AuthResponse(
    @SerializedName("session")
    val session: String,

    @SerializedName("expire")
    val expire: Long,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("next_try")
    val nextTry: Long,

    @SerializedName("type_register")
    val typeRegister: String?,

    @SerializedName("auth_token")
    val authToken: String?
) {

    /**
     * Known values of typeRegister; the field stays nullable, so callers must also handle null.
     */
    companion object {
        const val TYPE_REGISTER_SMS = "sms"
        const val TYPE_REGISTER_VOICE = "voice"
        const val TYPE_REGISTER_FLASHCALL = "flashcall"
    }
}
