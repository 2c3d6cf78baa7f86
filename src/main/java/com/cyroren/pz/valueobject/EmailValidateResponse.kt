/*
 * Maps a JSON object with session, expire, email and next_try keys to a Parcelable value whose
 * Parcel code @Parcelize generates.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class EmailValidateResponse(
    @SerializedName("session")
    val session: String,

    @SerializedName("expire")
    val expire: Long,

    @SerializedName("email")
    val email: String,

    @SerializedName("next_try")
    val nextTry: Int
) : Parcelable
