package parsing;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import io.jaldafen.android.lib.network.responses.messages.MessageData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a chat message from its JSON, keeping the JSON beside the parsed fields.
 */
public final class MessageSender {

    private MessageSender() {
    }

    public static MessageData parse(JsonElement json) {
        MessageData message = new Gson().fromJson(json, MessageData.class);
        try {
            message.setSourceJsonData(new JSONObject(json.toString()));
        } catch (JSONException e) {
            throw new JsonParseException(e);
        }
        return message;
    }

    /**
     * Reads the last part of a conversation, which is a message like any other.
     */
    public static MessageData parsePart(JsonElement json) {
        return parse(json);
    }
}
