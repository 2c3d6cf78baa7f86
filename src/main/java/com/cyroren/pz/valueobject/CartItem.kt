/*
 * Maps one cart line to a Room row in cart_items keyed by item_id, so each item id has at most one
 * row, and to the JSON fields id and quantity.
 */
package com.cyroren.pz.valueobject

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "cart_items")
data class CartItem (
    @PrimaryKey
    @ColumnInfo(name = "item_id")
    @SerializedName("id")
    val itemId: Long,

    @ColumnInfo(name = "quantity")
    @SerializedName("quantity")
    val quantity: Int) : Parcelable
