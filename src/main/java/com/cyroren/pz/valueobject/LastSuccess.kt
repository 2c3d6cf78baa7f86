/*
 * A Room row recording when a tag with given extra params last succeeded. The two strings together
 * form the primary key.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "last_success", primaryKeys = ["tag", "extra_params"])
class LastSuccess(
    @ColumnInfo(name = "tag") var tag: String,
    @ColumnInfo(name = "extra_params") var extraParams: String,
    @ColumnInfo(name = "timestamp") var timestamp: Long
) {

    companion object {
        fun instance(tag: String, extraParams: String): LastSuccess {
            // The timestamp is stored in whole seconds since the epoch, not in milliseconds.
            return LastSuccess(tag, extraParams, System.currentTimeMillis() / 1000)
        }
    }
}
