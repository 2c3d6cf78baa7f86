/*
 * Gson model of a chat author, with each field read from the JSON key of the same name, and plain
 * getters and setters that check nothing.
 */
package io.jaldafen.android.lib.models;

import com.google.gson.annotations.SerializedName;

/**
 * Author of a message or conversation: an operator or a bot.
 */
public class Admin {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * Kept as the raw string the server sends; no value is checked here, so any type string passes
     * through.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
