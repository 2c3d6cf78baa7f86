package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Whether the user asked to be told when the item is in stock; one row per item_id.
 */
@Entity(tableName = "item_notify")
data class NotifyItem(
    @PrimaryKey @ColumnInfo(name = "item_id") var itemId: Long,
    @ColumnInfo(name = "is_active") var isActive: Boolean
)
