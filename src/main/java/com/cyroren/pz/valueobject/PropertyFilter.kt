/*
 * Pairs a property key with its selected values and can turn them into the FilterFacet list form.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertyFilter(
    val key: String,
    val data: List<String>
) : Parcelable {

    /**
     * Builds exactly one facet with empty strings for its two other text fields; key color with
     * data [red, blue] gives one FilterFacet holding Filter(red, "", true) and Filter(blue, "",
     * true).
     */
    fun toFilterFaset(): List<FilterFacet> = listOf(
        FilterFacet(
            key,
            "",
            "",
            data.map { Filter(it, "", true) }
        )
    )
}
