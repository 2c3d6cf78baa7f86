/*
 * Stores a push token in the Room table push_token, keyed by the token, with an is_hcm flag.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "push_token")
data class PushToken(
    @PrimaryKey var token: String,
    @ColumnInfo(name = "is_hcm") var isHCM: Boolean
)
