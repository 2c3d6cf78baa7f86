/*
 * Models one chat message as the chat API sends it, parsed by Gson from the JSON key named on each
 * field, with its bot actions, attachments, sender, meta data and an optional structured body.
 * Fields typed Boolean or Long stay null when their key is absent, so callers can tell a missing
 * value from false or zero; the primitive flags cannot. sourceJsonData is transient and is an
 * org.json object rather than a Gson one, so only code running after parsing sets it. Every field
 * has a setter, so the message can be changed in place; the message actions sheet reads its body
 * and conversation.
 */
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.models.Admin;
import java.util.List;
import org.json.JSONObject;

/**
 * One message of a conversation, with the JSON it was read from.
 */
public class MessageData {

    @SerializedName("id")
    private String id;
    @SerializedName("body")
    private String body;
    /**
     * Null, not empty, when the JSON has no "actions" key; Gson does not fill the messageId of any
     * BotAction in the list.
     */
    @SerializedName("actions")
    private List<BotAction> actions;
    @SerializedName("random_id")
    private String randomId;
    @SerializedName("reply_type")
    private String replyType;
    @SerializedName("sent_via")
    private String sentVia;
    @SerializedName("type")
    private String type;
    /**
     * Boxed so that three states survive: true, false, and null when the server sent no "read"
     * key.
     */
    @SerializedName("read")
    private Boolean read;
    @SerializedName("direction")
    private String direction;
    /**
     * Kept as a raw JsonElement, so a body_json of any shape (object, array or primitive) parses
     * without a fixed type.
     */
    @SerializedName("body_json")
    private JsonElement bodyJson;
    /**
     * The conversation's id as a plain string; the actions sheet's resend returns early when it is
     * null.
     */
    @SerializedName("conversation")
    private String conversation;
    @SerializedName("created")
    private String created;
    @SerializedName("meta_data")
    private MessageMetaData messageMetaData;
    @SerializedName("from")
    private Admin messageFrom;
    @SerializedName("attachments")
    private List<Attachment> attachments;
    /**
     * Boxed like sortKey: null means the key was absent, not a time of zero.
     */
    @SerializedName("expiration_time")
    private Long expirationTime;
    /**
     * The JSON key is "first", the getter is isFirst() and the setter is setFirst; a missing key
     * reads as false.
     */
    @SerializedName("first")
    private boolean isFirst;
    /**
     * Transient, so Gson neither fills nor writes it; it stays null until setSourceJsonData is
     * called.
     */
    private transient JSONObject sourceJsonData;
    @SerializedName("status")
    private String status;
    @SerializedName("removed")
    private Boolean removed;
    @SerializedName("conversation_type")
    private String conversationType;
    /**
     * Read from "has_kb_link"; the getter is isHasKBLink, following the field name.
     */
    @SerializedName("has_kb_link")
    private boolean hasKBLink;
    /**
     * Null when absent; because it is a Long, a caller that orders by it must handle null before
     * unboxing.
     */
    @SerializedName("sort_key")
    private Long sortKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<BotAction> getActions() {
        return actions;
    }

    public void setActions(List<BotAction> actions) {
        this.actions = actions;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getSentVia() {
        return sentVia;
    }

    public void setSentVia(String sentVia) {
        this.sentVia = sentVia;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public JsonElement getBodyJson() {
        return bodyJson;
    }

    public void setBodyJson(JsonElement bodyJson) {
        this.bodyJson = bodyJson;
    }

    public String getConversation() {
        return conversation;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public MessageMetaData getMessageMetaData() {
        return messageMetaData;
    }

    public void setMessageMetaData(MessageMetaData messageMetaData) {
        this.messageMetaData = messageMetaData;
    }

    public Admin getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Admin messageFrom) {
        this.messageFrom = messageFrom;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public Long getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public JSONObject getSourceJsonData() {
        return sourceJsonData;
    }

    public void setSourceJsonData(JSONObject sourceJsonData) {
        this.sourceJsonData = sourceJsonData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getRemoved() {
        return removed;
    }

    public void setRemoved(Boolean removed) {
        this.removed = removed;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public boolean isHasKBLink() {
        return hasKBLink;
    }

    public void setHasKBLink(boolean hasKBLink) {
        this.hasKBLink = hasKBLink;
    }

    public Long getSortKey() {
        return sortKey;
    }

    public void setSortKey(Long sortKey) {
        this.sortKey = sortKey;
    }
}
