package io.jaldafen.android.data.network

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.jaldafen.android.data.network.wss_responses.k_2
import java.lang.reflect.Type

/**
 * Stand-in for the Carrot quest support chat SDK's pop-up message deserializer (see
 * app/lifecycle/AppContainer.kt), which no registry here serves: Gson's own field mapping reads the
 * message into the pop-up stand-in k_2.
 */
class PopUpDeserializer : JsonDeserializer<k_2> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): k_2 =
        Gson().fromJson(json, k_2::class.java)
}
