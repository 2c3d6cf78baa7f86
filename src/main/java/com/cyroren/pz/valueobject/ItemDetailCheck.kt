/*
 * Pairs a price and optional pickup date with a store, read from JSON through Gson. It serves both
 * as a diffable list item and as a map item keyed and placed by that store.
 */
package com.cyroren.pz.valueobject

import app.pin.MapItem

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

import ru.alneria.sdk.coordinates.GeoPoint

@JsonListElement(name = "list")
class ItemDetailCheck(
    @SerializedName("amount") val amount: Double,
    @SerializedName("amount_crossed") val amountCrossed: Double?,
    @SerializedName("pickup_date") val pickupDate: Long?,
    @SerializedName("store") val store: Store
) : DiffableItem<ItemDetailCheck>, MapItem {

    override val id
        get() = store.id

    /**
     * Either coordinate being exactly 0.0 yields null, so latitude 55.7 with longitude 0.0 gives
     * no point.
     */
    override val point
        get() = if (store.latitude == 0.0 || store.longitude == 0.0) null else GeoPoint(store.latitude, store.longitude)

    override fun areItemsTheSame(other: ItemDetailCheck) = store.id == other.store.id
    override fun areContentsTheSame(other: ItemDetailCheck) = amount == other.amount
    override fun getChangePayload(oldItem: ItemDetailCheck, newItem: ItemDetailCheck): Any? = null
}
