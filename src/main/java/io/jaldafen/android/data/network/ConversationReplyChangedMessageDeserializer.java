/*
 * Gson deserializer that parses the JSON once with MessageSender.parse and copies each field into
 * a new ConversationReplyChangedMessage, so callers receive that subclass. Values pass through
 * unchanged. A field added to MessageData reaches the result only if a matching setter call is
 * added here.
 */
package io.jaldafen.android.data.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import io.jaldafen.android.data.network.wss_responses.ConversationReplyChangedMessage;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

import java.lang.reflect.Type;

import parsing.MessageSender;

public class ConversationReplyChangedMessageDeserializer implements JsonDeserializer<MessageData> {
    @Override
    public final MessageData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // All JSON reading happens in this shared parser. If it throws, the exception leaves
        // deserialize before any message is built.
        MessageData baseMsg = MessageSender.parse(json);
        ConversationReplyChangedMessage message = new ConversationReplyChangedMessage();
        // Unlike the reply-message deserializer, this one reads no conversation_closed flag and
        // does not preload attachments.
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
        message.setConversationType(baseMsg.getConversationType());
        message.setStatus(baseMsg.getStatus());
        message.setRemoved(baseMsg.getRemoved());
        return message;
    }
}
