/*
 * Carries a promocode name and an error message, both nullable and null when not passed to the
 * constructor.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Promocode(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("error_message")
    val errorMessage: String? = null
) : Parcelable
