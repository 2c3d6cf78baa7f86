/*
 * Converts Date values to and from ISO 8601 text for Gson using Gson's internal ISO8601Utils,
 * whose format output is in UTC.
 */
package com.cyroren.pz.api.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.util.ISO8601Utils
import java.lang.reflect.Type
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

class GmtDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    @Synchronized override fun deserialize(jsonElement: JsonElement, type: Type,
            jsonDeserializationContext: JsonDeserializationContext): Date {
        try {
            // Parsing starts at position 0; a JSON null or object fails in asString rather than as
            // a JsonSyntaxException.
            return ISO8601Utils.parse(jsonElement.asString, ParsePosition(0))
        } catch (e: ParseException) {
            // A ParseException is rethrown as JsonSyntaxException carrying the offending text, so
            // Gson reports it as malformed input.
            throw JsonSyntaxException(jsonElement.asString, e)
        }
    }

    @Synchronized override fun serialize(date: Date, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        return JsonPrimitive(ISO8601Utils.format(date))
    }
}
