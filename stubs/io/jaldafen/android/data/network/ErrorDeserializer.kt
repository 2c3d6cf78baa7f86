package io.jaldafen.android.data.network

import app.network3.ErrorResponse
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Stand-in for the Carrot quest support chat SDK's error-answer deserializer (see
 * app/lifecycle/AppContainer.kt), which no registry here serves: Gson's own field mapping reads the
 * answer into the tree's ErrorResponse.
 */
class ErrorDeserializer : JsonDeserializer<ErrorResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ErrorResponse =
        Gson().fromJson(json, ErrorResponse::class.java)
}
