/*
 * Gson deserializer for reply messages. It parses with MessageSender.parse and copies the fields
 * into a new ConversationReplyMessage. It then reads the server's conversation_closed flag and
 * preloads attachments that have no status yet. Preloading goes through the static
 * AppContainer.instance, so that container and its component must be set up before reply messages
 * are parsed.
 */
package io.jaldafen.android.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import io.jaldafen.android.data.network.wss_responses.ConversationReplyMessage;
import io.jaldafen.android.lib.network.responses.messages.Attachment;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.lifecycle.AppContainer;

import app.chat.util.GeneralUtils;

import parsing.MessageSender;

public class ConversationReplyMessageDeserializer implements JsonDeserializer<MessageData> {
    @Override
    public final MessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        MessageData baseMsg = MessageSender.parse(json);
        ConversationReplyMessage message = new ConversationReplyMessage();
        // The default is a non-null false, so a missing or null conversation_closed still yields a
        // usable value.
        message.conversationClosed = Boolean.FALSE;
        message.setId(baseMsg.getId());
        message.setBody(baseMsg.getBody());
        message.setActions(baseMsg.getActions());
        message.setRandomId(baseMsg.getRandomId());
        message.setReplyType(baseMsg.getReplyType());
        message.setSentVia(baseMsg.getSentVia());
        message.setType(baseMsg.getType());
        message.setRead(baseMsg.getRead());
        message.setDirection(baseMsg.getDirection());
        message.setBodyJson(baseMsg.getBodyJson());
        message.setConversation(baseMsg.getConversation());
        message.setCreated(baseMsg.getCreated());
        message.setMessageMetaData(baseMsg.getMessageMetaData());
        message.setMessageFrom(baseMsg.getMessageFrom());
        message.setAttachments(baseMsg.getAttachments());
        message.setExpirationTime(baseMsg.getExpirationTime());
        message.setFirst(baseMsg.isFirst());
        message.setSourceJsonData(baseMsg.getSourceJsonData());
        message.setStatus(baseMsg.getStatus());
        message.setRemoved(baseMsg.getRemoved());
        message.setConversationType(baseMsg.getConversationType());

        // Parse conversation_closed from server
        if (GeneralUtils.hasNonNullChild("conversation_closed", json)) {
            // Gson's getAsBoolean parses a string value, so "true" gives true and any other text
            // gives false.
            boolean conversationClosed = json.getAsJsonObject().get("conversation_closed").getAsBoolean();
            message.conversationClosed = conversationClosed;
        }

        // A null or empty attachment list is left as it is.
        if (message.getAttachments() != null && !message.getAttachments().isEmpty()) {
            ArrayList<Attachment> newAttachments = new ArrayList<>();
            for (Attachment attachment : message.getAttachments()) {
                // Only attachments with no status are preloaded. One that already has a status,
                // such as loaded, is passed through untouched.
                if (attachment.getStatus() == null) {
                    AppContainer.instance.getComponent().getCache().preload(attachment.getUrl());
                    // Marking the attachment loaded means a later pass through this check will not
                    // preload the same URL again.
                    attachment.setStatus("loaded");
                }
                newAttachments.add(attachment);
            }
            // The new list holds the same attachment objects in their original order and replaces
            // the message's list.
            message.setAttachments(newAttachments);
        }
        return message;
    }
}
