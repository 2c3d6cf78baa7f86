package com.cyroren.pz.valueobject.converters

import androidx.room.TypeConverter
import com.cyroren.pz.valueobject.FaqQuestion
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the question list of a Faq as JSON text in one column.
 */
object FaqConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromArrayList(list: List<FaqQuestion>?): String? = gson.toJson(list)

    @TypeConverter
    fun fromString(value: String?): List<FaqQuestion> =
        gson.fromJson<List<FaqQuestion>>(value, object : TypeToken<List<FaqQuestion>>() {}.type) ?: emptyList()
}
