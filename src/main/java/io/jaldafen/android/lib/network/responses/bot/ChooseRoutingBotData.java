package io.jaldafen.android.lib.network.responses.bot;

import com.google.gson.annotations.SerializedName;

/**
 * Whether a routing bot was found, and the bot.
 */
public class ChooseRoutingBotData {

    @SerializedName("found")
    private Boolean found;
    @SerializedName("bot")
    private RoutingBot bot;

    public Boolean getFound() {
        return found;
    }

    public RoutingBot getBot() {
        return bot;
    }
}
