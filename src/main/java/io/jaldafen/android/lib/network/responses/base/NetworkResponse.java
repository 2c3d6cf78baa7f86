package io.jaldafen.android.lib.network.responses.base;

import com.google.gson.annotations.SerializedName;

/**
 * A chat API response: its meta block and its data.
 */
public class NetworkResponse<T> {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private T data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
