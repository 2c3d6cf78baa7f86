/*
 * Gson deserializer that turns a typing-indicator object into an AdminTypingMessage. It takes the
 * current time in milliseconds, as a string, for both the id and the random id, and forces the
 * type to typing_admin. It writes the same id and type back into the incoming JSON, which is
 * modified in place. It copies the conversation and whichever admin fields are present and
 * non-null, then stores the modified JSON as an org.json object in the message's source data.
 */
package io.jaldafen.android.data.network;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.jaldafen.android.data.network.wss_responses.AdminTypingMessage;
import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.util.GeneralUtils;

import app.di2.AppLogger;

public class AdminTypingMessageDeserializer implements JsonDeserializer<MessageData> {
    @Override
    public final MessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        AdminTypingMessage message = new AdminTypingMessage();
        if(GeneralUtils.hasNonNullChild("conversation", json)){
            message.setConversation(json.getAsJsonObject().get("conversation").getAsString());
        }

        // Two typing events parsed in the same millisecond get identical id and random id values.
        String nowDateTime = String.valueOf(System.currentTimeMillis());
        // This is the same object as the input, not a copy, so the properties added below change
        // the caller's JSON tree. A non-object input fails here with Gson's IllegalStateException.
        JsonObject jsonWithId = json.getAsJsonObject();
        jsonWithId.addProperty("id", nowDateTime);
        jsonWithId.addProperty("type", "typing_admin");

        message.setId(nowDateTime);
        message.setRandomId(nowDateTime);
        message.setType("typing_admin");

        if (json.getAsJsonObject().has("duration")) {
            json.getAsJsonObject().get("duration").getAsInt();
        }

        if (json.getAsJsonObject().has("admin")) {
            // An admin value that is not an object, such as a string or JSON null, is skipped: the
            // message gets no sender and the JSON gets no from key.
            if (json.getAsJsonObject().get("admin").isJsonObject()) {
                Admin adminObject = new Admin();
                JsonObject admin = json.getAsJsonObject().get("admin").getAsJsonObject();
                if (GeneralUtils.hasNonNullField(admin, "id"))
                    adminObject.setId(admin.get("id").getAsString());
                if (GeneralUtils.hasNonNullField(admin, "name"))
                    adminObject.setName(admin.get("name").getAsString());
                if (GeneralUtils.hasNonNullField(admin, "type"))
                    adminObject.setType(admin.get("type").getAsString());
                if (GeneralUtils.hasNonNullField(admin, "avatar"))
                    adminObject.setAvatar(admin.get("avatar").getAsString());

                // The same admin JsonObject instance is stored under from, so the source JSON
                // carries it under both admin and from.
                jsonWithId.add("from", admin);
                message.setMessageFrom(adminObject);
            }
        }
        try {
            // The JSON is serialised to text with Gson and reparsed by org.json. On JSONException
            // the error is logged and the message is still returned, but without source data.
            JSONObject json2 = new JSONObject(new Gson().toJson(jsonWithId));
            message.setSourceJsonData(json2);
        } catch (JSONException e) {
            AppLogger.error("AdminTypingMessageDeserializer", e.toString(), e);
        }
        return message;
    }
}
