/*
 * A named list of items of any element type, read from JSON.
 */
package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

data class ItemsBlocksResponse<T> (
    @SerializedName("list_name") val listName: String,
    @SerializedName("list") val items: List<T>
)
