/*
 * Room entity linking specials to cities, also mapped from JSON through its snake_case serialized
 * names. Its foreign key to Special's id cascades updates and deletes and, being deferred, is
 * checked only at transaction commit.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.cyroren.pz.api.base.JsonListElement as Named

/** Привязка акций к городу */
@Named(name = "specials_cities")
@Entity(
    tableName = "specials_cities",
    indices = [Index("special_id")],
    foreignKeys = [
        ForeignKey(
            entity = Special::class,
            childColumns = ["special_id"],
            parentColumns = ["id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = true
        )
    ]
)
/**
 * Room assigns id on insert when it is 0; only special_id is indexed.
 */
class SpecialCity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "special_id") @SerializedName("special_id") val specialId: Long,
    @ColumnInfo(name = "city_id") @SerializedName("city_id") val cityId: Long
)
