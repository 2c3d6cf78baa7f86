/*
 * Message parsed by Gson. As a Room entity it stores only id, because the other fields are @Ignore
 * and keep their constructor defaults.
 */
package com.cyroren.pz.valueobject

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

@Entity(tableName = "app_message")
class AppMessage(
    @PrimaryKey
    @SerializedName("id")
    var id: Long = -1,
    @Ignore
    @SerializedName("title")
    val title: String? = null,
    @Ignore
    @SerializedName("text")
    val text: String = "",
    @Ignore
    @SerializedName("type")
    val type: String = INFO,
    @Ignore
    @SerializedName("button")
    val button: AppMessageButton? = null
) {

    /**
     * These are the two type values named in the code, and INFO is the constructor default for
     * type.
     */
    companion object {
        const val INFO = "info"
        const val IMPORTANT = "important"
    }

}
