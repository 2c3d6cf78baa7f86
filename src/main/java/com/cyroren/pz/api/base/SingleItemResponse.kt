/*
 * Wraps one object read from the JSON key item.
 */
package com.cyroren.pz.api.base

import com.google.gson.annotations.SerializedName

data class SingleItemResponse<T>(
    @SerializedName("item") val item: T
)
