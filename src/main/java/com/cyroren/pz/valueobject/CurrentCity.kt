/*
 * Room row holding just a city id, which is also the primary key, so the same id cannot be stored
 * twice.
 */
package com.cyroren.pz.valueobject

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "current_city", indices = [Index("city_id")])
class CurrentCity(@PrimaryKey @ColumnInfo(name = "city_id") val cityId: Long)
