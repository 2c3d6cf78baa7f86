/*
 * Reads and writes a base type as one of several registered subtypes, choosing the subtype by a
 * string label stored in one field of the JSON object. registerSubtype fills two matching maps,
 * label to class and class to label. Gson calls create once for the base type, and the delegate
 * adapters are collected then. Subtypes must therefore be registered before Gson first builds an
 * adapter for the base type. Reading looks up the label to find the subtype's adapter; writing
 * looks up the value's exact class.
 */
package com.cyroren.pz.api.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Streams
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes [baseType] as one of its registered subtypes, picked by the label in the
 * [typeFieldName] field. With [maintainType] the field stays in the object the subtype reads and
 * is not added again on writing.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String,
    private val maintainType: Boolean,
) : TypeAdapterFactory {

    /**
     * Kept in step with subtypeToLabel, so each label maps to one class and back; LinkedHashMap
     * keeps registration order.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Returns this, so registrations can be chained; a class or label already registered raises
     * IllegalArgumentException through require.
     */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) { "types and labels must be unique" }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    /**
     * Only an exact match on the raw type is handled; a TypeToken for a subtype itself gets null
     * here, so Gson falls through to other factories and no label is involved.
     */
    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val jsonElementAdapter = gson.getAdapter(com.google.gson.JsonElement::class.java)
        val labelToDelegate = LinkedHashMap<String, TypeAdapter<*>>()
        val subtypeToDelegate = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for ((label, subtype) in labelToSubtype) {
            // Passing this makes Gson skip this factory when picking each subtype's adapter, so
            // the subtype is handled by the next factory in line.
            val delegate = gson.getDelegateAdapter(this, TypeToken.get(subtype))
            labelToDelegate[label] = delegate
            subtypeToDelegate[subtype] = delegate
        }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                // The whole element is parsed first, because the label must be known before a
                // delegate can be chosen.
                val jsonElement = Streams.parse(reader)
                // asJsonObject fails on a non-object. Without maintainType the field is removed,
                // so the subtype's adapter never sees it.
                val labelElement = if (maintainType) jsonElement.asJsonObject.get(typeFieldName)
                    else jsonElement.asJsonObject.remove(typeFieldName)
                if (labelElement == null) {
                    throw JsonParseException("cannot deserialize $baseType because it does not define a field named $typeFieldName")
                }
                // The label must be a primitive, for example "circle" from
                // {"type":"circle","r":2}.
                val label = labelElement.asString
                @Suppress("UNCHECKED_CAST")
                val delegate = labelToDelegate[label] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label; did you forget to register a subtype?")
                // Reads the subtype from the same tree, minus the label field unless maintainType
                // is set.
                return delegate.fromJsonTree(jsonElement)
            }

            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                // The lookup uses the exact runtime class, so an unregistered subclass of a
                // registered subtype throws below.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = subtypeToDelegate[srcType] as TypeAdapter<R>?
                    ?: throw JsonParseException("cannot serialize ${srcType.name}; did you forget to register a subtype?")
                val jsonObject = delegate.toJsonTree(value).asJsonObject
                // With maintainType the delegate's object is written unchanged, with no label
                // added.
                if (maintainType) {
                    jsonElementAdapter.write(out, jsonObject)
                    return
                }
                // The label is added first, then the delegate's fields, giving
                // {"type":"circle","r":2}.
                val clone = JsonObject()
                if (jsonObject.has(typeFieldName)) {
                    throw JsonParseException("cannot serialize ${srcType.name} because it already defines a field named $typeFieldName")
                }
                clone.add(typeFieldName, JsonPrimitive(label))
                for ((key, element) in jsonObject.entrySet()) clone.add(key, element)
                jsonElementAdapter.write(out, clone)
            }
        }.nullSafe()
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}
