package io.jaldafen.android.lib.network.responses.bot;

import com.google.gson.annotations.SerializedName;

/**
 * A routing bot: its id and whether it allows the user to type.
 */
public class RoutingBot {

    @SerializedName("id")
    private String id;
    @SerializedName("allow")
    private Boolean allow;

    public String getId() {
        return id;
    }

    public Boolean getAllow() {
        return allow;
    }
}
