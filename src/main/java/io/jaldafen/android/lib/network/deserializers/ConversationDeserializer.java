/*
 * Turns a single-conversation response with `meta` and `data` objects into a
 * `ConversationResponse`. `deserialize` rejects input that lacks either key. It builds the meta
 * through `parseMeta` when a paging cursor is present and through plain Gson mapping otherwise. It
 * then copies conversation fields one at a time into a `DataConversation`: `id` is required, and
 * every other field is skipped when it is absent or null. `parseAdmin` maps the `last_admin` and
 * `last_sender` objects, `hasNonNull` is the presence test used for each optional field, and the
 * raw data object is stored on the model next to the parsed values.
 */
package io.jaldafen.android.lib.network.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.conversation.ConversationResponse;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation;

import java.lang.reflect.Type;

import app.chat.util.GeneralUtils;

import parsing.MessageSender;

public class ConversationDeserializer implements JsonDeserializer {

    /**
     * Builds a `MetaConversation` from a cursor value. With a non-null cursor it reads
     * `meta.status` as an int, so `meta` must carry a numeric `status`, and it stores the cursor
     * in `nextAfter` whichever key the cursor came from. With a null cursor the whole `meta`
     * object is mapped by Gson instead.
     */
    public static MetaConversation parseMeta(JsonElement nextValue, JsonElement metaJsonElement){
        if (nextValue != null) {
            MetaConversation metaConversation = new MetaConversation();
            int status = metaJsonElement.getAsJsonObject().get("status").getAsInt();
            metaConversation.setStatus(status);
            // A non-empty array is kept as its compact JSON text, so the cursor `[1700,"abc"]` is
            // stored as the string `[1700,"abc"]`.
            if (nextValue.isJsonArray() && !nextValue.getAsJsonArray().isEmpty()) {
                JsonArray jsonArray = nextValue.getAsJsonArray();
                metaConversation.setNextAfter(jsonArray.toString());
            } else if (!nextValue.isJsonArray()) {
                // A scalar cursor is kept as its string form, so 42 becomes "42".
                // An empty array cursor leaves nextAfter unset.
                metaConversation.setNextAfter(nextValue.getAsString());
            }
            return metaConversation;
        } else {
            // With no cursor given, Gson's default field matching fills the model directly.
            Gson gson = new Gson();
            return gson.fromJson(metaJsonElement, MetaConversation.class);
        }
    }

    /*
    지정된 Gson 오브젝트에 필드가 있고 다른 null 오브젝트인지 확인합니다.
     */
    public static boolean hasNonNull(JsonObject json, String str) {
        return json.has(str) && !json.get(str).isJsonNull();
    }

    /**
     * Fails fast on structure (missing `meta` or `data`, missing conversation `id`). Every other
     * field is optional.
     */
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

        ConversationResponse conversationResponse = new ConversationResponse();

        // Both keys are checked before anything is read, so an envelope missing either one throws
        // `JsonParseException` and produces no partial response.
        if (!GeneralUtils.hasNonNullField(json.getAsJsonObject(), "meta") || !GeneralUtils.hasNonNullField(json.getAsJsonObject(), "data")) {
            throw new JsonParseException("ConversationDeserializer. meta is null or dataJsonElement is null");
        }

        JsonElement jsonElementMeta = json.getAsJsonObject().get("meta");
        if (jsonElementMeta != null) {
            // `next_after` takes priority. `next_before_position` is consulted only when
            // `next_after` is missing or null, and either cursor ends up in `nextAfter` through
            // `parseMeta`.
            if (jsonElementMeta.getAsJsonObject().has("next_after") && !jsonElementMeta.getAsJsonObject().get("next_after").isJsonNull()) {
                conversationResponse.setMeta(parseMeta(jsonElementMeta.getAsJsonObject().get("next_after"), jsonElementMeta));
            } else if (jsonElementMeta.getAsJsonObject().has("next_before_position") && !jsonElementMeta.getAsJsonObject().get("next_before_position").isJsonNull()) {
                conversationResponse.setMeta(parseMeta(jsonElementMeta.getAsJsonObject().get("next_before_position"), jsonElementMeta));
            } else {
                // With neither cursor present, `meta` goes through Gson's default mapping rather
                // than `parseMeta`.
                Gson gson = new Gson();
                MetaConversation metaModel = gson.fromJson(jsonElementMeta, MetaConversation.class);
                conversationResponse.setMeta(metaModel);
            }
        }

        final JsonElement jsonElementData = json.getAsJsonObject().get("data");
        if (jsonElementData != null && !jsonElementData.isJsonNull()) {
            // `data` must be a JSON object here; an array makes `getAsJsonObject` throw
            // `IllegalStateException`.
            final JsonElement jsonObject = jsonElementData.getAsJsonObject();
            if (jsonObject != null) {
                DataConversation dataModel = new DataConversation();
                JsonObject jo = jsonObject.getAsJsonObject();

                String id = null;
                // `id` is the only required conversation field. Without it the parse throws
                // instead of returning a partly filled model.
                if (hasNonNull(jo, "id")) {
                    id = jo.get("id").getAsString();
                } else {
                    throw new JsonParseException("Conversation Id is null");
                }
                dataModel.setId(id);

                //Save the RAW data
                dataModel.setSourceJsonData(jo);

                // From here on, each field is copied only when present and non-null. A missing key
                // and an explicit JSON null are treated alike, so `{"read": null}` leaves `read`
                // at the model's default.
                if (hasNonNull(jo, "random_id")) {
                    dataModel.setRandomId(jo.get("random_id").getAsString());
                }
                if (hasNonNull(jo, "created")) {
                    dataModel.setCreated(jo.get("created").getAsString());
                }
                if (hasNonNull(jo, "read")) {
                    dataModel.setRead(jo.get("read").getAsBoolean());
                }
                if (hasNonNull(jo, "clicked")) {
                    dataModel.setClicked(jo.get("clicked").getAsBoolean());
                }
                if (hasNonNull(jo, "unsubscribed")) {
                    dataModel.setUnsubscribed(jo.get("unsubscribed").getAsBoolean());
                }
                if (hasNonNull(jo, "closed")) {
                    dataModel.setClosed(jo.get("closed").getAsBoolean());
                }
                if (hasNonNull(jo, "reply_type")) {
                    dataModel.setReplyType(jo.get("reply_type").getAsString());
                }
                if (hasNonNull(jo, "type")) {
                    dataModel.setType(jo.get("type").getAsString());
                }
                if (hasNonNull(jo, "parts_count")) {
                    // Count fields are read with `getAsInt`, so a non-numeric value such as
                    // `"many"` throws `NumberFormatException` out of `deserialize`.
                    dataModel.setPartsCount(jo.get("parts_count").getAsInt());
                }
                if (hasNonNull(jo, "unread_parts_count")) {
                    dataModel.setUnreadPartsCount(jo.get("unread_parts_count").getAsInt());
                }
                if (hasNonNull(jo, "user_unread_count")) {
                    dataModel.setUserUnreadCount(jo.get("user_unread_count").getAsInt());
                }
                if (hasNonNull(jo, "last_update")) {
                    dataModel.setLastUpdate(jo.get("last_update").getAsString());
                }
                if (hasNonNull(jo, "part_last")) {
                    // `part_last` is passed whole to `MessageSender.parsePart`; its shape is not
                    // checked here.
                    dataModel.setPartLast(MessageSender.parsePart(jo.get("part_last")));
                }
                if (hasNonNull(jo, "last_admin")) {
                    // `last_admin` and `last_sender` are mapped only when they are JSON objects. A
                    // string or number value is ignored and the field stays unset.
                    if (jo.get("last_admin").isJsonObject()) {
                        dataModel.setLastAdmin(parseAdmin(jo.get("last_admin").getAsJsonObject()));
                    }
                }
                if (hasNonNull(jo, "last_sender")) {
                    if (jo.get("last_sender").isJsonObject()) {
                        dataModel.setLastSender(parseAdmin(jo.get("last_sender").getAsJsonObject()));
                    }
                }
                if (hasNonNull(jo, "recipient_type")) {
                    dataModel.setRecipientType(jo.get("recipient_type").getAsString());
                }
                conversationResponse.setData(dataModel);
            }
        }
        return conversationResponse;
    }

    /**
     * Copies `id`, `name`, `type` and `avatar` as strings when each is present and non-null. An
     * empty object yields an `Admin` with all four unset. Used for both `last_admin` and
     * `last_sender`.
     */
    public static Admin parseAdmin(JsonObject jo) {
        Admin adminModel = new Admin();

        if (hasNonNull(jo, "id")) {
            adminModel.setId(jo.get("id").getAsString());
        }
        if (hasNonNull(jo, "name")) {
            adminModel.setName(jo.get("name").getAsString());
        }
        if (hasNonNull(jo, "type")) {
            adminModel.setType(jo.get("type").getAsString());
        }
        if (hasNonNull(jo, "avatar")) {
            adminModel.setAvatar(jo.get("avatar").getAsString());
        }

        return adminModel;
    }

}
