/*
 * Room entity and JSON list element for a favorite store, with deletion and sync flags. The
 * @Ignore annotation keeps storeName out of the table. The secondary constructor builds an entry
 * from an active flag, leaving version null and isSynced false.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cyroren.pz.api.base.Fetchable
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

/**
{
"store_id": 0,
"version": 0,
"is_deleted": false
}
 */

@Entity(tableName = "favorite_stores")
@JsonListElement(name = "list")
class FavoriteStore(
    @PrimaryKey
    @ColumnInfo(name = "store_id")
    @SerializedName("store_id")
    var storeId: Long = -1L,
    @SerializedName("version")
    override var version: Long? = null,
    @ColumnInfo(name = "is_deleted")
    @SerializedName("is_deleted")
    var isDeleted: Boolean = false,
    @ColumnInfo(name = "is_synced")
    var isSynced: Boolean = false,
    @Ignore
    var storeName: String = ""
) : Fetchable {

    /**
     * The active flag is inverted, so active false gives isDeleted true.
     */
    constructor(
        storeId: Long,
        storeName: String,
        active: Boolean
    ): this(
        storeId = storeId,
        isDeleted = !active,
        storeName = storeName
    )
}
