package io.jaldafen.android.lib.network.responses.bot;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The response to choosing a routing bot for a conversation.
 */
public class ChooseRoutingBotResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private ChooseRoutingBotData data;

    public Meta getMeta() {
        return meta;
    }

    public ChooseRoutingBotData getData() {
        return data;
    }
}
