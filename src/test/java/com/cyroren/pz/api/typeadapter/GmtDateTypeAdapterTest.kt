/*
 * Checks that GmtDateTypeAdapter reads an ISO 8601 date with an offset as the same instant, writes
 * it back in UTC with Z, and fails on unreadable text.
 */
package com.cyroren.pz.api.typeadapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.util.Date

class GmtDateTypeAdapterTest {

    private val gson = GsonBuilder().registerTypeAdapter(Date::class.java, GmtDateTypeAdapter()).create()

    @Test
    fun datesTravelAsIso8601InUtc() {
        val date = gson.fromJson("\"2024-03-01T10:15:30+03:00\"", Date::class.java)
        // 10:15:30+03:00 is 07:15:30 UTC; 2024-03-01 is 19783 days after the epoch, so (19783 ×
        // 86400 + 26130) s gives 1709277330000 ms.
        assertEquals(1709277330000L, date.time)
        assertEquals("\"2024-03-01T07:15:30Z\"", gson.toJson(date))
    }

    @Test
    fun unparsableTextIsASyntaxErrorCarryingTheText() {
        val e = assertThrows(JsonSyntaxException::class.java) { gson.fromJson("\"tomorrow\"", Date::class.java) }
        assertEquals("tomorrow", e.message)
    }
}
