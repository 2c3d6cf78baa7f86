package io.jaldafen.android.lib.network.responses.user;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The chat API's answer to ok.ChatApi.getUserResponse. No caller reads it; it carries the meta block every answer of the
 * chat API carries (the other responses beside it), with the call's status and error.
 */
public class UserResponse {

    @SerializedName("meta")
    private Meta meta;

    public Meta getMeta() {
        return meta;
    }
}
