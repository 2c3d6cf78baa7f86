/*
 * Tests BaseListResponseDeserializer registered for the whole BaseListResponse hierarchy. For
 * MainGroup elements it builds a SingleListResponse from list and meta. A list that is not an
 * array gives an empty response. For String elements the parse throws IllegalArgumentException.
 */
package com.cyroren.pz.api.typeadapter

import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.valueobject.MainGroup
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseListResponseDeserializerTest {

    // Registered as the app's Gson registers it, for the whole BaseListResponse hierarchy.
    private val gson = GsonBuilder()
        .registerTypeHierarchyAdapter(BaseListResponse::class.java, BaseListResponseDeserializer())
        .create()

    /**
     * The TypeToken keeps the MainGroup type argument, so the deserializer can see the element
     * type.
     */
    private val mainGroups = object : TypeToken<BaseListResponse<MainGroup>>() {}.type

    @Test
    fun mainGroupsAreReadFromTheAnnotatedListWithTheirMeta() {
        val json = """{"list":[{"image_url":"a.png","text_color":"#000000","name":"Лекарства","sort":1,"link":"pz://groups/1"}],
            "meta":{"total":7}}"""

        val response: BaseListResponse<MainGroup> = gson.fromJson(json, mainGroups)

        // The concrete result is a SingleListResponse.
        assertTrue(response is SingleListResponse)
        assertEquals(listOf("Лекарства"), response.list.map { it.name })
        // meta.total is read along with the list.
        assertEquals(7, response.meta?.total)
    }

    @Test
    fun aListThatIsNotAnArrayIsEmptyAndAnUnannotatedTypeIsRefused() {
        val empty: BaseListResponse<MainGroup> = gson.fromJson("""{"list":null}""", mainGroups)
        // A null list yields an empty response rather than an error.
        assertTrue(empty.isEmpty)

        val unannotated = object : TypeToken<BaseListResponse<String>>() {}.type
        // String as the element type is refused even for an empty list.
        assertThrows(IllegalArgumentException::class.java) {
            gson.fromJson<BaseListResponse<String>>("""{"list":[]}""", unannotated)
        }
    }
}
