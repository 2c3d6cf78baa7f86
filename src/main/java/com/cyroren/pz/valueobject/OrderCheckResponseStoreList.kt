/*
 * Groups a titled list of stores read from JSON and lets a list differ compare two such groups.
 * Two groups count as the same entry when their titles match, and as unchanged when they hold the
 * same number of stores; no change payload is given.
 */
package com.cyroren.pz.valueobject

import app.section.DiffableItem
import com.google.gson.annotations.SerializedName

class OrderCheckResponseStoreList(

    @SerializedName("title")
    var storeListName : String,

    @SerializedName("stores")
    var stores: List<OrderCheckResponseStore>

) : DiffableItem<OrderCheckResponseStoreList> {

    /**
     * The no-argument constructor gives an empty title and no stores.
     */
    constructor(): this ("", listOf())
    constructor(stores: List<OrderCheckResponseStore>) : this ("", stores)


    override fun areItemsTheSame(other: OrderCheckResponseStoreList): Boolean {
        return this.storeListName == other.storeListName
    }

    override fun areContentsTheSame(other: OrderCheckResponseStoreList): Boolean {
        // Only the sizes are compared, so two lists of equal length but different stores count as
        // unchanged.
        return this.stores.size == other.stores.size
    }

    override fun getChangePayload(oldItem: OrderCheckResponseStoreList, newItem: OrderCheckResponseStoreList): Any? {
        return null
    }

}
