package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyroren.pz.api.base.ExcludeSerialization
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

/**
{
"item_id": 0,
"version": 0,
"is_deleted": false
}
 */
@Entity(tableName = "favorite_items")
@JsonListElement(name = "list")
data class FavoriteItem(
	@PrimaryKey
	@ColumnInfo(name = "item_id")
	@SerializedName("item_id")
	val itemId: Long,
	@ExcludeSerialization
	@ColumnInfo(name = "version")
	@SerializedName("version")
	val version: Long? = null,
	@ColumnInfo(name = "is_deleted")
	@SerializedName("is_deleted")
	var isDeleted: Boolean
)
