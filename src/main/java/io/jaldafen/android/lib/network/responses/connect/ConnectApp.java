/*
 * Gson model of the chat app the user connected to, with getters only over fields filled from the
 * annotated keys.
 */
package io.jaldafen.android.lib.network.responses.connect;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.models.Admin;

import java.util.List;

/**
 * The chat app the user connected to: its id, name, operators' status, admins and settings.
 */
public class ConnectApp {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("status_operators")
    private String statusOperators;
    /**
     * The admins list is null, not empty, when the key is absent.
     */
    @SerializedName("admins")
    private List<Admin> admins;
    /**
     * Read from blocked; false when the key is missing.
     */
    @SerializedName("blocked")
    private boolean blocked;
    /**
     * Gson reads the nested settings object into AppSettings; it is null if the key is absent.
     */
    @SerializedName("settings")
    private AppSettings settings;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatusOperators() {
        return statusOperators;
    }

    public List<Admin> getAdmins() {
        return admins;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public AppSettings getSettings() {
        return settings;
    }
}
