/*
 * Holds an optional phone and the two tokens parsed from an auth reply; both tokens can be
 * reassigned.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class AuthResponseYandex(

    @SerializedName("yandex_phone")
    val yandexPhone: String?,

    @SerializedName("yandex_token")
    var yandexToken: String,

    @SerializedName("auth_token")
    var authToken: String

)
