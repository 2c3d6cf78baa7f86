package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.base.Meta;
import java.util.List;

/**
 * A page of the messages of a conversation.
 */
public class MessagesResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private List<MessageData> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<MessageData> getData() {
        return data;
    }

    public void setData(List<MessageData> data) {
        this.data = data;
    }
}
