package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The chat API's answer to ok.ChatApi.replyWithFile. No caller reads it; it carries the meta block every answer of the
 * chat API carries (the other responses beside it), with the call's status and error.
 */
public class ReplyFileResponse {

    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }
}
