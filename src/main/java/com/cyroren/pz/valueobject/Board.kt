package com.cyroren.pz.valueobject

import com.google.gson.annotations.SerializedName

/**
 * A board the server offers for a search query: its name, its items, and the filters that open
 * the board as an item list.
 */
data class Board(
    @SerializedName("name") val name: String?,
    @SerializedName("items") val items: List<Item>?,
    @SerializedName("filters") val filters: PropertyFilter?
)
