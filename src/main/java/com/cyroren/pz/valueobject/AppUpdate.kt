package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the update check.
 */
data class AppUpdate(
    @SerializedName("need_update")
    val needUpdate: Boolean
)
