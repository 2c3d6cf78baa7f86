package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.JsonElement;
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
    /** The raw JSON of the data array, kept beside the parsed messages. */
    private transient JsonElement sourceData;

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

    public JsonElement getSourceData() {
        return sourceData;
    }

    public void setSourceData(JsonElement sourceData) {
        this.sourceData = sourceData;
    }
}
