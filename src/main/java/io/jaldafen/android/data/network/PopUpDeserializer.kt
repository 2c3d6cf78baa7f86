package io.jaldafen.android.data.network

import app.chat.util.GeneralUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.jaldafen.android.data.network.wss_responses.k_2
import java.lang.reflect.Type

/**
 * The support chat SDK's pop-up message deserializer. It reads the fields under the wire names the
 * SDK's messages use (MessageData: id, body_json, expiration_time) and background_color; the body is
 * kept as JSON text, and its blocks are read from it: a body array of blocks, each an array of
 * parts whose image path is the part's url. A missing text field reads as "" (the stored row's
 * columns are NOT NULL), a missing expiration time as 0 (no expiry).
 */
class PopUpDeserializer : JsonDeserializer<k_2> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): k_2 {
        val obj = json.asJsonObject
        val body = if (GeneralUtils.hasNonNullField(obj, "body_json")) obj.get("body_json") else null
        val blocks = ArrayList<k_2.Block>()
        if (body != null && body.isJsonArray) {
            for (block in body.asJsonArray) {
                val parts = ArrayList<k_2.Part>()
                if (block.isJsonArray) {
                    for (part in block.asJsonArray) {
                        val url = if (part.isJsonObject) stringOrNull(part.asJsonObject, "url") else null
                        parts.add(k_2.Part(url))
                    }
                }
                blocks.add(k_2.Block(parts))
            }
        }
        return k_2(
            stringOrNull(obj, "id") ?: "",
            body?.toString() ?: "",
            blocks,
            if (GeneralUtils.hasNonNullField(obj, "expiration_time")) obj.get("expiration_time").asLong else 0L,
            stringOrNull(obj, "background_color") ?: "",
        )
    }

    private fun stringOrNull(obj: JsonObject, key: String): String? =
        if (GeneralUtils.hasNonNullField(obj, key)) obj.get(key).asString else null
}
