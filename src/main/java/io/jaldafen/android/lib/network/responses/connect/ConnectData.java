/*
 * Holds the data block of a connect response as Gson fills it. The app, the user and the realtime
 * services are each read from their own JSON key, and each is left null when its key is absent.
 */
package io.jaldafen.android.lib.network.responses.connect;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.models.User;

/**
 * The data of the connect response.
 */
public class ConnectData {

    @SerializedName("app")
    private ConnectApp app;
    @SerializedName("user")
    private User user;
    @SerializedName("realtime_services")
    private RealtimeServices realtimeServices;

    public ConnectApp getApp() {
        return app;
    }

    public User getUser() {
        return user;
    }

    public RealtimeServices getRealtimeServices() {
        return realtimeServices;
    }
}
