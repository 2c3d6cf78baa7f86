/*
 * Turns a refresh-token response into a `RefreshResponse` built from a Gson-mapped `Meta` and a
 * `RefreshData` holding the access and refresh strings. A missing `meta` or `data` throws at once.
 * Inside the try block, a missing `access` or `refresh`, or a `Meta` Gson cannot map, is caught,
 * and the whole response is then mapped onto `RefreshResponse` by a default Gson instead.
 */
package io.jaldafen.android.lib.network.deserializers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.jaldafen.android.lib.network.responses.base.Meta;
import io.jaldafen.android.lib.network.responses.refresh.RefreshData;
import io.jaldafen.android.lib.network.responses.refresh.RefreshResponse;

import java.lang.reflect.Type;

import app.chat.util.GeneralUtils;

public class RefreshTokenDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type type,
                                              JsonDeserializationContext context) {
        // This check sits outside the try block, so its `JsonParseException` propagates instead of
        // reaching the fallback mapping.
        if (!GeneralUtils.hasNonNullField(json.getAsJsonObject(), "meta") || !GeneralUtils.hasNonNullField(json.getAsJsonObject(), "data")) {
            throw new JsonParseException("RefreshTokenDeserializer. meta is null or dataJsonElement is null");
        }
        final JsonElement jsonElementMeta = json.getAsJsonObject().get("meta");
        final JsonElement dataJsonElement = json.getAsJsonObject().get("data");

        try {
            Gson gson = new Gson();
            Meta meta = gson.fromJson(jsonElementMeta, Meta.class);
            // Both tokens must be present and non-null for the strict path. Otherwise the
            // exception thrown here is caught just below.
            if (!GeneralUtils.hasNonNullField(dataJsonElement.getAsJsonObject(), "access") || !GeneralUtils.hasNonNullField(dataJsonElement.getAsJsonObject(), "refresh")) {
                throw new JsonParseException("RefreshTokenDeserializer. access is null or refresh is null");
            }
            String access = dataJsonElement.getAsJsonObject().get("access").getAsString();
            String refresh = dataJsonElement.getAsJsonObject().get("refresh").getAsString();
            RefreshData refreshData = new RefreshData(access, refresh);
            RefreshResponse refreshResponse = new RefreshResponse(meta, refreshData);
            return refreshResponse;
        } catch (com.google.gson.JsonParseException e) {
            // Fallback path: Gson fills `RefreshResponse` by its declared fields, without the
            // `access` and `refresh` checks above.
            return new GsonBuilder().create().fromJson(json, RefreshResponse.class);
        }
    }
}
