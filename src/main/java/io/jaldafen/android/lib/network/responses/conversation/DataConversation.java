/*
 * Models one conversation as the chat API sends it, with its read and closed state, part counts,
 * last message and last sender. Gson fills each field from the JSON key named on it; a missing key
 * leaves a boolean false, a count 0 and anything else null. Two fields are transient, so Gson
 * neither reads nor writes them: the raw JSON object and the message applied on this device, both
 * set through their setters after parsing. Every field has a setter, so code can update a
 * conversation in place.
 */
package io.jaldafen.android.lib.network.responses.conversation;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.models.Admin;
import io.jaldafen.android.lib.network.responses.messages.MessageData;

/**
 * One conversation of the user, with the JSON it was read from.
 */
public class DataConversation {

    @SerializedName("id")
    private String id;
    /**
     * Transient, so Gson never fills it; it stays null until setSourceJsonData is called, and it
     * is left out when the object is written back to JSON.
     */
    private transient JsonObject sourceJsonData;
    @SerializedName("random_id")
    private String randomId;
    @SerializedName("created")
    private String created;
    /**
     * A primitive boolean cannot tell a missing key from false, so a conversation whose JSON has
     * no "read" key reads as unread.
     */
    @SerializedName("read")
    private boolean read;
    @SerializedName("clicked")
    private boolean clicked;
    @SerializedName("unsubscribed")
    private boolean unsubscribed;
    @SerializedName("closed")
    private boolean closed;
    @SerializedName("reply_type")
    private String replyType;
    @SerializedName("type")
    private String type;
    /**
     * Counts are ints, so an absent key reads as 0, the same as an empty count.
     */
    @SerializedName("parts_count")
    private int partsCount;
    @SerializedName("unread_parts_count")
    private int unreadPartsCount;
    /**
     * This comes from a different JSON key than unread_parts_count, and the class keeps the two
     * apart without relating them.
     */
    @SerializedName("user_unread_count")
    private int userUnreadCount;
    @SerializedName("last_update")
    private String lastUpdate;
    /**
     * The last part as the server sends it, parsed with MessageData's own mapping; the message
     * field below is the one kept only on this device.
     */
    @SerializedName("part_last")
    private MessageData partLast;
    /** The message last applied to the conversation on this device (MessageUtils2.applyMessage). */
    private transient MessageData message;
    /**
     * lastAdmin and lastSender share the Admin type but are read independently from different
     * keys.
     */
    @SerializedName("last_admin")
    private Admin lastAdmin;
    @SerializedName("last_sender")
    private Admin lastSender;
    @SerializedName("recipient_type")
    private String recipientType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public JsonObject getSourceJsonData() {
        return sourceJsonData;
    }

    public void setSourceJsonData(JsonObject sourceJsonData) {
        this.sourceJsonData = sourceJsonData;
    }

    public String getRandomId() {
        return randomId;
    }

    public void setRandomId(String randomId) {
        this.randomId = randomId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    public void setUnsubscribed(boolean unsubscribed) {
        this.unsubscribed = unsubscribed;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getReplyType() {
        return replyType;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPartsCount() {
        return partsCount;
    }

    public void setPartsCount(int partsCount) {
        this.partsCount = partsCount;
    }

    public int getUnreadPartsCount() {
        return unreadPartsCount;
    }

    public void setUnreadPartsCount(int unreadPartsCount) {
        this.unreadPartsCount = unreadPartsCount;
    }

    public int getUserUnreadCount() {
        return userUnreadCount;
    }

    public void setUserUnreadCount(int userUnreadCount) {
        this.userUnreadCount = userUnreadCount;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public MessageData getPartLast() {
        return partLast;
    }

    public void setPartLast(MessageData partLast) {
        this.partLast = partLast;
    }

    public Admin getLastAdmin() {
        return lastAdmin;
    }

    public void setLastAdmin(Admin lastAdmin) {
        this.lastAdmin = lastAdmin;
    }

    public Admin getLastSender() {
        return lastSender;
    }

    public void setLastSender(Admin lastSender) {
        this.lastSender = lastSender;
    }

    public String getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(String recipientType) {
        this.recipientType = recipientType;
    }

    public MessageData getMessage() {
        return message;
    }

    public void setMessage(MessageData message) {
        this.message = message;
    }
}
