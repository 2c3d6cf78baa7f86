/*
 * Wraps the answer to starting a conversation: the shared meta block and a data block whose only
 * value is the new conversation's id. Either one is null when its key is absent.
 */
package io.jaldafen.android.lib.network.responses.start_conversation;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The response to starting a conversation.
 */
public class StartConversationResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private StartConversationData data;

    public Meta getMeta() {
        return meta;
    }

    public StartConversationData getData() {
        return data;
    }
}
