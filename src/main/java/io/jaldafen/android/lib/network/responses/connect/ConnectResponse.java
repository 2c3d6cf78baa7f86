package io.jaldafen.android.lib.network.responses.connect;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The connect response: the app, its settings, the user and the realtime hosts, with the JSON it
 * was read from.
 */
public class ConnectResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private ConnectData data;
    private transient String sourceData;

    public Meta getMeta() {
        return meta;
    }

    public ConnectData getData() {
        return data;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }
}
