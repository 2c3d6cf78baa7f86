/*
 * Maps the whole response onto `PushSubscribeResponse` with a fresh default Gson, ignoring the
 * `type` and `context` arguments, so fields match by Gson's default naming.
 */
package io.jaldafen.android.lib.network.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import push.PushSubscribeResponse;

public class PushSubscribeDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type type,
                                              JsonDeserializationContext context) {
        Gson gson = new Gson();
        PushSubscribeResponse pushSubscribeResponse = gson.fromJson(json, PushSubscribeResponse.class);
        return pushSubscribeResponse;
    }
}
