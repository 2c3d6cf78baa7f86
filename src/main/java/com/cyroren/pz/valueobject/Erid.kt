/*
 * Pairs a code string with a name string as a Parcelable value.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Erid(
    val code: String,
    val name: String
) : Parcelable
