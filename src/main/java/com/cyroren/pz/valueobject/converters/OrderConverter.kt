/*
 * Room turns an order's nested values into JSON text and back through these paired converters, all
 * sharing one Gson instance. Each ...ToString has a ...FromString partner naming the same type, so
 * the two of a pair must change together or stored rows stop reading back.
 */
package com.cyroren.pz.valueobject.converters

import androidx.room.TypeConverter
import com.cyroren.pz.valueobject.OrderItem
import com.cyroren.pz.valueobject.OrderStatus
import com.cyroren.pz.valueobject.OrderStore
import com.cyroren.pz.valueobject.PromoEmail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the store, status, promo email and items of an Order as JSON text, one column each.
 */
object OrderConverter {
    private val gson = Gson()

    @TypeConverter
    fun storeToString(store: OrderStore?): String? = gson.toJson(store)

    @TypeConverter
    fun storeFromString(value: String?): OrderStore? = gson.fromJson(value, OrderStore::class.java)

    @TypeConverter
    fun statusToString(status: OrderStatus?): String? = gson.toJson(status)

    @TypeConverter
    fun statusFromString(value: String?): OrderStatus? = gson.fromJson(value, OrderStatus::class.java)

    @TypeConverter
    fun promoEmailToString(promoEmail: PromoEmail?): String? = gson.toJson(promoEmail)

    @TypeConverter
    fun promoEmailFromString(value: String?): PromoEmail? = gson.fromJson(value, PromoEmail::class.java)

    @TypeConverter
    fun itemsToString(items: List<OrderItem>?): String? = gson.toJson(items)

    /**
     * The TypeToken subclass keeps the element type, which a plain class literal loses to erasure,
     * so the list comes back holding OrderItem objects.
     */
    @TypeConverter
    fun itemsFromString(value: String?): List<OrderItem>? =
        gson.fromJson(value, object : TypeToken<List<OrderItem>>() {}.type)
}
