/*
 * Gson model of a page of the user's conversations: the meta object and the data array, which is
 * read into the conversation list.
 */
package io.jaldafen.android.lib.models;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.conversation.DataConversation;
import io.jaldafen.android.lib.network.responses.conversation.MetaConversation;
import java.util.List;

/**
 * The user's conversations, one page of them.
 */
public class UserConversations {

    @SerializedName("meta")
    private MetaConversation meta;
    /**
     * The JSON key is data while the Java name is conversations, so renaming the field is harmless
     * as long as the annotation stays.
     */
    @SerializedName("data")
    private List<DataConversation> conversations;

    public MetaConversation getMeta() {
        return meta;
    }

    public void setMeta(MetaConversation meta) {
        this.meta = meta;
    }

    public List<DataConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<DataConversation> conversations) {
        this.conversations = conversations;
    }
}
