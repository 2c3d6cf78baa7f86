/*
 * Holds a button's text and link as parsed from JSON.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

class AppMessageButton(
    @SerializedName("text")
    val text: String,

    @SerializedName("link")
    val link: String
)
