/*
 * Gson model of the chat user, with a getter and a setter for each field. A key missing from the
 * answer leaves its field at the Java default: null for the strings and the list, and false for
 * both flags.
 */
package io.jaldafen.android.lib.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The chat user: id, token, ban state and the ids of unread conversations.
 */
public class User {

    @SerializedName("id")
    private String id;
    @SerializedName("token")
    private String token;
    @SerializedName("has_conversations")
    private boolean hasConversations;
    @SerializedName("banned")
    private boolean banned;
    /**
     * Stays null, not empty, when conversations_unread is absent, so callers should check it
     * before iterating.
     */
    @SerializedName("conversations_unread")
    private ArrayList<String> conversationsUnread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isHasConversations() {
        return hasConversations;
    }

    public void setHasConversations(boolean hasConversations) {
        this.hasConversations = hasConversations;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this user.
     */
    public ArrayList<String> getConversationsUnread() {
        return conversationsUnread;
    }

    public void setConversationsUnread(ArrayList<String> conversationsUnread) {
        this.conversationsUnread = conversationsUnread;
    }
}
