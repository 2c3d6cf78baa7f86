/*
 * Wraps one conversation response: Gson fills the meta block, typed for conversation responses
 * with status, error and paging cursor, and the conversation itself. Setters let code replace
 * either one after parsing.
 */
package io.jaldafen.android.lib.network.responses.conversation;

import com.google.gson.annotations.SerializedName;

/**
 * A single-conversation response.
 */
public class ConversationResponse {

    @SerializedName("meta")
    private MetaConversation meta;
    @SerializedName("data")
    private DataConversation data;

    public MetaConversation getMeta() {
        return meta;
    }

    public void setMeta(MetaConversation meta) {
        this.meta = meta;
    }

    public DataConversation getData() {
        return data;
    }

    public void setData(DataConversation data) {
        this.data = data;
    }
}
