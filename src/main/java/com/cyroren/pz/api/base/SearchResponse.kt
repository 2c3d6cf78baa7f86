/*
 * Search result body mapped by Gson from the keys meta, list and suggestions; suggestions holds
 * the clarifying hints.
 */
package com.cyroren.pz.api.base

import com.cyroren.pz.valueobject.SearchMeta
import com.cyroren.pz.valueobject.SearchResponseItem
import com.google.gson.annotations.SerializedName

class SearchResponse(
    @SerializedName("meta") val meta: SearchMeta,
    @SerializedName("list") val list: List<SearchResponseItem>,
    @SerializedName("suggestions") val suggestions: List<ClarifyingHint>
)
