/*
 * Wraps a token refresh answer: the shared meta block and the new token pair. Both fields are
 * final and have only getters, and the constructor lets code build a response directly.
 */
package io.jaldafen.android.lib.network.responses.refresh;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * A token refresh response.
 */
public class RefreshResponse {

    @SerializedName("meta")
    private final Meta meta;
    @SerializedName("data")
    private final RefreshData data;

    public RefreshResponse(Meta meta, RefreshData data) {
        this.meta = meta;
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public RefreshData getData() {
        return data;
    }
}
