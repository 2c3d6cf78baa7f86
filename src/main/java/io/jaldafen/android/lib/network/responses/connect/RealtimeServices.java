/*
 * Maps each realtime service name to its host, read from the "hosts" JSON object; the map is null
 * when that key is absent.
 */
package io.jaldafen.android.lib.network.responses.connect;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The realtime service hosts, by name.
 */
public class RealtimeServices {

    @SerializedName("hosts")
    private Map<String, String> hosts;

    public Map<String, String> getHosts() {
        return hosts;
    }
}
