package io.jaldafen.android.lib.network.responses.start_conversation;

import com.google.gson.annotations.SerializedName;

/**
 * The data of a started conversation: its id.
 */
public class StartConversationData {

    @SerializedName("conversation")
    private String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
