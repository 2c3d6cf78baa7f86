/*
 * Describes a kind of appeal that is parsed from the server's list JSON and stored as a Room row
 * in appeal_types, keyed by the server id, with its deletion flag kept in the is_deleted column.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyroren.pz.api.base.JsonListElement
import com.google.gson.annotations.SerializedName

@Entity(tableName = "appeal_types")
@JsonListElement(name = "list")
class AppealType(
    @SerializedName("id")
    @PrimaryKey
    val id: Long,

    @SerializedName("title")
    val title: String,

    @SerializedName("descriptions")
    val description: String,

    @SerializedName("email")
    val email: String?,

    @SerializedName("version")
    val version: Long?,

    @ColumnInfo(name = "is_deleted")
    @SerializedName("is_deleted")
    val isDeleted: Boolean
) {

    /**
     * Returns the title, so anything that renders the object as text shows its title.
     */
    override fun toString(): String {
        return title
    }
}
