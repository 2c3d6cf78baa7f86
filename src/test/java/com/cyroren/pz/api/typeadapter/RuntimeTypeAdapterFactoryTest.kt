/*
 * Checks that a Gson built with RuntimeTypeAdapterFactory for SearchResponseItem reads each
 * object's "type" to choose its class: "item" yields Item and "offer" yields SearchOffer, with the
 * other fields then filled into that class.
 */
package com.cyroren.pz.api.typeadapter

import com.cyroren.pz.valueobject.Item
import com.cyroren.pz.valueobject.SearchOffer
import com.cyroren.pz.valueobject.SearchResponseItem
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RuntimeTypeAdapterFactoryTest {

    // The graph's search Gson (app/injection/DependencyProvider): "type" picks the subtype.
    private val gson = GsonBuilder().registerTypeAdapterFactory(
        RuntimeTypeAdapterFactory.of(SearchResponseItem::class.java, "type", false)
            .registerSubtype(Item::class.java, "item")
            .registerSubtype(SearchOffer::class.java, "offer")
    ).create()

    @Test
    fun theTypeFieldPicksTheSubtype() {
        val item = gson.fromJson("{\"type\":\"item\",\"id\":7}", SearchResponseItem::class.java)
        val offer = gson.fromJson("{\"type\":\"offer\",\"id\":3}", SearchResponseItem::class.java)
        assertTrue(item is Item)
        // Item's id is compared as a Long (7L), while SearchOffer's below is compared as an Int
        // (3).
        assertEquals(7L, (item as Item).id)
        assertTrue(offer is SearchOffer)
        assertEquals(3, (offer as SearchOffer).id)
    }
}
