/*
 * Holds search response metadata parsed from JSON and turns it into a Meta. Total, sorts, prices
 * and banners go to the Meta constructor, and the filters are set afterwards.
 */
package com.cyroren.pz.valueobject

import com.cyroren.pz.api.base.Meta
import com.google.gson.annotations.SerializedName

class SearchMeta(
    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("sorts")
    val sorts: List<ItemsSort>? = null,

    @SerializedName("prices")
    val prices: ItemsPrice? = null,

    @SerializedName("banners")
    val banners: List<Banner>? = null,

    @SerializedName("filters")
    var searchFilters: List<FilterFacet>? = null
) {
    fun toMeta() : Meta {
        val meta = Meta(total = total, sorts = sorts, prices = prices, banners = banners)
        // The filters are copied into a new mutable list, and a null filter list leaves
        // filterFacets null.
        meta.filterFacets = searchFilters?.toMutableList()
        return meta
    }
}
