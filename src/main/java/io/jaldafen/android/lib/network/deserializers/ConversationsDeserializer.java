/*
 * Parses a conversation-list response into `UserConversations`: `meta` becomes a
 * `MetaConversation`, and `data`, which must be a JSON array, becomes a list of `DataConversation`
 * objects. `deserialize` checks that both keys exist and chooses the meta cursor the same way
 * `ConversationDeserializer` does. It then walks the array and builds one model per element under
 * the same optional-field rules, keeping each raw element alongside. `parseMeta` and `hasNonNull`
 * are local helpers, and `last_admin` is mapped inline into an `Admin`.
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
import io.jaldafen.android.lib.models.UserConversations;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.chat.util.GeneralUtils;

import parsing.MessageSender;

public class ConversationsDeserializer implements JsonDeserializer {

    /**
     * With a cursor, `status` is read as an int and the cursor is stored in `nextAfter`. A
     * non-empty array such as `[12,"x"]` is stored as its text `[12,"x"]`, a scalar such as `42`
     * as `"42"`, and an empty array leaves `nextAfter` unset. Without a cursor, Gson maps `meta`
     * directly.
     */
    public static MetaConversation parseMeta(JsonElement nextValue, JsonElement metaJsonElement){
        if (nextValue != null) {
            MetaConversation metaConversation = new MetaConversation();
            int status = metaJsonElement.getAsJsonObject().get("status").getAsInt();
            metaConversation.setStatus(status);
            if (nextValue.isJsonArray() && nextValue.getAsJsonArray().size() > 0) {
                JsonArray jsonArray = nextValue.getAsJsonArray();
                metaConversation.setNextAfter(jsonArray.toString());
            } else if (!nextValue.isJsonArray()) {
                metaConversation.setNextAfter(nextValue.getAsString());
            }
            return metaConversation;
        } else {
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
     * Builds the list result. It throws on a missing `meta` or `data` and on any element lacking
     * an `id`, so one bad conversation rejects the whole page.
     */
    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

        UserConversations usersConversation = new UserConversations();

        // Checked before any parsing, so a response missing either key never yields a partial
        // `UserConversations`.
        if (!GeneralUtils.hasNonNullField(json.getAsJsonObject(), "meta") || !GeneralUtils.hasNonNullField(json.getAsJsonObject(), "data")) {
            throw new JsonParseException("ConversationDeserializer. meta is null or dataJsonElement is null");
        }

        JsonElement jsonElementMeta = json.getAsJsonObject().get("meta");
        if (jsonElementMeta != null) {
            // `next_after` wins over `next_before_position` when both are present and non-null.
            // Either one is stored in `nextAfter`.
            if (jsonElementMeta.getAsJsonObject().has("next_after") && !jsonElementMeta.getAsJsonObject().get("next_after").isJsonNull()) {
                usersConversation.setMeta(parseMeta(jsonElementMeta.getAsJsonObject().get("next_after"), jsonElementMeta));
            } else if (jsonElementMeta.getAsJsonObject().has("next_before_position") && !jsonElementMeta.getAsJsonObject().get("next_before_position").isJsonNull()) {
                usersConversation.setMeta(parseMeta(jsonElementMeta.getAsJsonObject().get("next_before_position"), jsonElementMeta));
            } else {
                // No cursor key at all: `meta` is mapped by Gson's default field matching instead
                // of `parseMeta`.
                Gson gson = new Gson();
                MetaConversation metaModel = gson.fromJson(jsonElementMeta, MetaConversation.class);
                usersConversation.setMeta(metaModel);
            }
        }

        final JsonElement jsonElementData = json.getAsJsonObject().get("data");
        if (jsonElementData != null && !jsonElementData.isJsonNull()) {
            // `data` must be an array here; an object makes `getAsJsonArray` throw
            // `IllegalStateException`.
            final JsonArray jsonObject = jsonElementData.getAsJsonArray();
            // An empty array skips the loop and never calls `setConversations`, so the result
            // keeps whatever list `UserConversations` starts with.
            if (jsonObject != null && jsonObject.size() > 0) {
                ArrayList<DataConversation> conversations = new ArrayList<>();
                for (JsonElement element : jsonObject) {
                    DataConversation dataModel = new DataConversation();
                    // Each element must be a JSON object; a null or scalar entry makes
                    // `getAsJsonObject` throw.
                    JsonObject jo = element.getAsJsonObject();

                    String id = null;
                    // A missing or null `id` aborts the whole list, and conversations already
                    // built in earlier iterations are discarded.
                    if (hasNonNull(jo, "id")) {
                        id = jo.get("id").getAsString();
                    } else {
                        throw new JsonParseException("Conversation Id is null");
                    }
                    dataModel.setId(id);

                    //Save the RAW data
                    dataModel.setSourceJsonData(jo);

                    // The remaining fields are optional and copied only when present and non-null.
                    // For example, `{"closed": null}` leaves `closed` at the model's default.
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
                        // Count fields use `getAsInt`, so a non-numeric value such as `"many"`
                        // throws `NumberFormatException` and ends the whole parse.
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
                        // `part_last` is handed whole to `MessageSender.parsePart` without a shape
                        // check here.
                        dataModel.setPartLast(MessageSender.parsePart(jo.get("part_last")));
                    }
                    if (hasNonNull(jo, "last_admin")) {
                        // Only an object value is mapped. A string or number `last_admin` is
                        // ignored, and the admin's `id`, `name`, `type` and `avatar` are each
                        // copied only when present and non-null.
                        if (jo.get("last_admin").isJsonObject()) {
                            JsonObject adminJson = jo.get("last_admin").getAsJsonObject();
                            Admin adminModel = new Admin();
                            if (hasNonNull(adminJson, "id")) {
                                adminModel.setId(adminJson.get("id").getAsString());
                            }
                            if (hasNonNull(adminJson, "name")) {
                                adminModel.setName(adminJson.get("name").getAsString());
                            }
                            if (hasNonNull(adminJson, "type")) {
                                adminModel.setType(adminJson.get("type").getAsString());
                            }
                            if (hasNonNull(adminJson, "avatar")) {
                                adminModel.setAvatar(adminJson.get("avatar").getAsString());
                            }
                            dataModel.setLastAdmin(adminModel);
                        }
                    }
                    if (hasNonNull(jo, "recipient_type")) {
                        dataModel.setRecipientType(jo.get("recipient_type").getAsString());
                    }
                    // Conversations are added in array order.
                    conversations.add(dataModel);
                }
                // The list is attached only after every element has parsed, so a thrown error
                // never leaves a partial list on the result.
                usersConversation.setConversations(conversations);
            }
        }
        return usersConversation;
    }

}
