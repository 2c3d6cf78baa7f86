/*
 * Room entity for special groups, read from JSON and usable as a diffable item whose identity is
 * its id alone.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.cyroren.pz.api.base.JsonListElement as Named
import app.section.DiffableItem as DiffItem

/** Группы акций */
@Named(name = "list")
@Entity(tableName = "specials_groups")
class SpecialGroup(
    @PrimaryKey
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("version")
    val version: Long,
    @ColumnInfo(name = "is_deleted")
    @SerializedName("is_deleted")
    val isDeleted: Boolean
) : DiffItem<SpecialGroup> {

    /**
     * Matching ids make two groups the same item even when title, version or deletion flag differ.
     */
    override fun areItemsTheSame(other: SpecialGroup): Boolean {
        return this.id == other.id
    }

    override fun areContentsTheSame(other: SpecialGroup): Boolean {
        return false
    }

    /**
     * String form is the title only, without id or version.
     */
    override fun toString(): String {
        return title
    }

    override fun getChangePayload(oldItem: SpecialGroup, newItem: SpecialGroup): Any? = null
}
