/*
 * Room table store_cities pairing a store id with a city id; the two-column key allows each pair
 * only once.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "store_cities",
    primaryKeys = ["store_id", "city_id"]
)
class StoreCity(
    @ColumnInfo(name = "store_id")
    var storeId: Long = -1,

    @ColumnInfo(name = "city_id")
    var cityId: Long = -1
)
