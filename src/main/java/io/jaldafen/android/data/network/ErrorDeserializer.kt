package io.jaldafen.android.data.network

import app.chat.util.GeneralUtils
import app.network3.ErrorResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The support chat SDK's error-answer deserializer: reads the answer's error_message (the name
 * ErrorResponse declares) into an ErrorResponse; a missing or null message, or an answer that is
 * not an object, leaves it null.
 */
class ErrorDeserializer : JsonDeserializer<ErrorResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ErrorResponse {
        val response = ErrorResponse()
        if (json.isJsonObject && GeneralUtils.hasNonNullChild("error_message", json)) {
            response.errorMessage = json.asJsonObject.get("error_message").asString
        }
        return response
    }
}
