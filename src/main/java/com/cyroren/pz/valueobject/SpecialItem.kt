package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.cyroren.pz.api.base.JsonListElement as Named

/** Привязка товара к акции */
@Named(name = "specials_items")
@Entity(tableName = "specials_items")
class SpecialItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    @ColumnInfo(name = "special_id") @SerializedName("special_id") val specialId: Long,
    @ColumnInfo(name = "item_id") @SerializedName("item_id") val itemId: Long
)
