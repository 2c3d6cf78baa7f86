/*
 * Metadata for a list response read from JSON: total, name, sorts, prices and banners.
 */
package com.cyroren.pz.api.base

import com.cyroren.pz.valueobject.Banner
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.FilterFacet
import com.cyroren.pz.valueobject.ItemsPrice
import com.cyroren.pz.valueobject.ItemsSort
import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("sorts") val sorts: List<ItemsSort>? = null,
    @SerializedName("prices") val prices: ItemsPrice? = null,
    @SerializedName("banners") val banners: List<Banner>? = null
) {
    /**
     * These fields are declared outside the constructor, so they are left out of equals, hashCode,
     * copy and toString; ExcludeSerialization marks them for the matching exclusion strategy.
     */
    @ExcludeSerialization
    var filterFacets: MutableList<FilterFacet>? = null
    @ExcludeSerialization
    var filters: MutableList<Filter>? = null
}
