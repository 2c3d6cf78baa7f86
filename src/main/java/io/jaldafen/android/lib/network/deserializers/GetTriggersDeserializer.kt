package io.jaldafen.android.lib.network.deserializers

import app.chat.util.GeneralUtils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import io.jaldafen.android.lib.network.responses.base.Meta
import io.jaldafen.android.lib.network.responses.triggers.Trigger
import io.jaldafen.android.lib.network.responses.triggers.TriggersResponse

import java.lang.reflect.Type
import java.util.ArrayList

class GetTriggersDeserializer : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        val triggersResponse = TriggersResponse()
        val jsonObject = json.asJsonObject
        // These checks sit outside the try, so a missing or null meta/data still throws
        // JsonParseException instead of becoming a 503.
        if (!GeneralUtils.hasNonNullField(jsonObject, "meta") ||
            !GeneralUtils.hasNonNullField(jsonObject, "data")
        ) {
            throw JsonParseException("meta is null or dataJsonElement is null")
        }
        val metaJsonElement = json.asJsonObject["meta"]
        val dataJsonElement = json.asJsonObject["data"]

        if (metaJsonElement == null || dataJsonElement == null) {
            throw JsonParseException("(metaJsonElement == null) = ${metaJsonElement == null}; (dataJsonElement == null) = ${dataJsonElement == null}")
        }

        try {
            // A fresh Gson is used, so adapters registered on the calling Gson do not apply to
            // Meta.
            triggersResponse.meta = Gson().fromJson(metaJsonElement, Meta::class.java)

            // A non-array data leaves data unset, with meta still parsed.
            if (dataJsonElement.isJsonArray) {
                val dataJsonArray = dataJsonElement.asJsonArray
                val triggers = ArrayList<Trigger>()
                dataJsonArray.forEach { eachTriggerObject ->
                    if (eachTriggerObject.isJsonObject) {
                        with(eachTriggerObject.asJsonObject) {
                            // A field present but set to JSON null, or of the wrong type, makes
                            // asString/asInt throw, so one malformed entry turns the whole
                            // response into the 503 below rather than being skipped.
                            val id: String? = if (has("id")) get("id").asString else null
                            val kind: Int? = if (has("kind")) get("kind").asInt else null
                            val value: JsonObject? = if (has("value") && get("value").isJsonObject) get("value").asJsonObject else null

                            value?.run {
                                val url: String? = if (has("sdk_page")) get("sdk_page").asString else null
                                val comparison: String? = if (has("comparison")) get("comparison").asString else null

                                // Entries that are not objects, lack an object "value", or miss
                                // id, sdk_page or comparison are dropped silently.
                                if (id != null && url != null && comparison != null) {
                                    triggers.add(
                                        Trigger().apply {
                                            this.id = id
                                            // A missing kind is stored as -1.
                                            this.kind = kind ?: -1
                                            this.url = url
                                            this.comparison = comparison
                                        },
                                    )
                                }
                            }
                        }
                    }
                }

                triggersResponse.data = triggers
            }
        } catch (ex: Exception) {
            // Parsing failures are reported as a 503 response instead of being thrown
            return TriggersResponse().apply {
                this.meta = Meta().apply {
                    this.status = 503
                    this.error = ex.toString()
                }
            }
        }

        return triggersResponse
    }
}
