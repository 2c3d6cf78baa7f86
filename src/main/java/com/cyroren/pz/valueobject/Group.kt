/*
 * Models a group that is stored as a Room row in the groups table, indexed on parent_id, and read
 * from JSON through Gson field names. It also compares groups for list diffing.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import app.section.DiffableItem

import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "groups",
    indices = [Index("parent_id")]
)
@JsonListElement(name = "list")
data class Group(
    @PrimaryKey
    @SerializedName("id")          val id: Long,
    @SerializedName("name")        var name: String,
    @ColumnInfo(name = "is_main")  @SerializedName("is_main")
    val isMain: Boolean,
    @ColumnInfo(name = "parent_id")  @SerializedName("parent_id")
    val parentId: Long?,
    @ColumnInfo(name = "root_id")  @SerializedName("root_id")
    val rootId: Long?,
    @ColumnInfo(name = "is_last")     @SerializedName("is_last")
    val isLast: Boolean,
    @SerializedName("sort")        val sort: Int,
    @SerializedName("version")     val version: Long,
    @ColumnInfo(name = "is_deleted")  @SerializedName("is_deleted")
    val isDeleted: Boolean,
    @ColumnInfo(name = "image_url")  @SerializedName("image_url")
    val imageUrl: String?
    ) : DiffableItem<Group> {
    /**
     * Identity for diffing rests on the id alone, which is also the Room primary key.
     */
    override fun areItemsTheSame(other: Group) = id == other.id
    /**
     * Contents are always reported equal, so a group with the same id counts as unchanged even if
     * its name or sort differ.
     */
    override fun areContentsTheSame(other: Group) = true
    override fun getChangePayload(oldItem: Group, newItem: Group): Any? = null
    override fun toString() = name
}
