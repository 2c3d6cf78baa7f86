/*
 * Gson deserializer that builds a one- or two-list response from a JSON object. Each type argument
 * of the requested type names, through its JsonListElement annotation, the key and alternate keys
 * under which its array is looked up. Arrays are deserialized through the context as lists of that
 * class, placed by argument position, and a meta object is parsed along with its filters array.
 * For one or two arguments, a value that is not a JSON object yields empty lists and null meta.
 */
package com.cyroren.pz.api.typeadapter

import com.cyroren.pz.api.base.BaseListResponse
import com.cyroren.pz.api.base.DoubleListResponse
import com.cyroren.pz.api.base.JsonListElement
import com.cyroren.pz.api.base.Meta
import com.cyroren.pz.api.base.SingleListResponse
import com.cyroren.pz.valueobject.Filter
import com.cyroren.pz.valueobject.FilterFacet
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class BaseListResponseDeserializer : JsonDeserializer<BaseListResponse<Any?>> {
	override fun deserialize(
		json: JsonElement,
		type: Type,
		context: JsonDeserializationContext
	): BaseListResponse<Any?> {
		// type must be parameterized with plain classes such as SingleListResponse<Foo>; a raw or
		// wildcard type fails one of the casts with ClassCastException.
		val genericTypeArguments = (type as ParameterizedType).actualTypeArguments
		val dataLists = ArrayList<List<Any>>(genericTypeArguments.size)
		var meta: Meta? = null

		if (json.isJsonObject) {
			val jsonObject = json.asJsonObject
			for ((index, genericType) in genericTypeArguments.withIndex()) {
				// Every type argument must carry the annotation, and this is checked before any
				// key is searched.
				val annotation = (genericType as Class<*>).getAnnotation(JsonListElement::class.java)
					?: throw java.lang.IllegalArgumentException("Class not annotated with @JsonListElement")
				val names = mutableListOf<String>()
				names.add(annotation.name)
				names.addAll(annotation.alternate)

				// The primary name is tried first, then the alternates in order, and the first key
				// present wins even if its value is not an array.
				namesLoop@ for (name in names) {
					if (!jsonObject.has(name)) continue

					// A present key whose value is null or an object is read as an empty array
					// instead of failing.
					val arrayElement = runCatching {
						jsonObject.getAsJsonArray(name)
					}.getOrElse { JsonArray() }
					// Padding keeps positions aligned: if the first argument's key is missing and
					// the second is found, index 0 holds an empty list and the second list lands
					// at index 1.
					while (dataLists.size < index) dataLists.add(emptyList())
					dataLists.add(
						index,
						context.deserialize(arrayElement, ListParameterizedType(genericType))
					)
					break@namesLoop
				}
				if (jsonObject.has("meta")) {
					val metaJson = jsonObject["meta"]
					// A JSON null meta leaves meta as null.
					if (!metaJson.isJsonNull) {
						meta =
							context.deserialize(jsonObject.getAsJsonObject("meta"), Meta::class.java)
						// Если фильтры пришли массивом, дополнительно парсим их
						if (metaJson.asJsonObject["filters"]?.isJsonArray == true) {
							// The same filters array is deserialized twice, once as FilterFacet
							// elements and once as Filter elements.
							meta?.filterFacets = context.deserialize(
								metaJson.asJsonObject.getAsJsonArray("filters"), object :
							TypeToken<List<FilterFacet>>() {}.type)
							meta?.filters = context.deserialize(
								metaJson.asJsonObject.getAsJsonArray("filters"), object :
								TypeToken<List<Filter>>() {}.type)
						}
					}
				}
			}
		}
		// Only one or two type arguments are handled; a missing list becomes empty.
		return when (genericTypeArguments.size) {
			1 -> SingleListResponse(dataLists.getOrEmpty(0), meta)
			2 -> DoubleListResponse(dataLists.getOrEmpty(0), dataLists.getOrEmpty(1), meta)
			else -> throw IllegalArgumentException("Not implemented")
		}
	}
}

/**
 * Returns an empty list when index is past the end, for example when no key for the second
 * argument was found.
 */
fun ArrayList<List<Any>>.getOrEmpty(index: Int): List<Any> = getOrNull(index) ?: emptyList()
