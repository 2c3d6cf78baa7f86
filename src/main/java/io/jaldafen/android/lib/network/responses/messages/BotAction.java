/*
 * Holds one action button of a bot message, read by Gson from the message's actions array. Each
 * field maps to its JSON key. messageId is transient, so Gson skips it and it stays null until
 * setMessageId is called; this lets a handler tie the action back to its message.
 */
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/**
 * One action a bot message offers.
 */
public class BotAction {

    @SerializedName("id")
    private String id;
    @SerializedName("action")
    private String action;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    /**
     * data stays a string here; this class does not parse whatever it encodes.
     */
    @SerializedName("data")
    private String data;
    /**
     * A primitive, so an action whose JSON omits "deleted" reads as not deleted.
     */
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("text")
    private String text;
    /** The id of the message offering this action; set when the message is read, not sent by the server. */
    private transient String messageId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
