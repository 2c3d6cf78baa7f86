/*
 * Carries the access and refresh tokens of a token refresh, read from the "access" and "refresh"
 * keys. The fields are final and have no setters, so a pair does not change once built.
 */
package io.jaldafen.android.lib.network.responses.refresh;

import com.google.gson.annotations.SerializedName;

/**
 * The new token pair of a token refresh.
 */
public class RefreshData {

    @SerializedName("access")
    private final String access;
    @SerializedName("refresh")
    private final String refresh;

    public RefreshData(String access, String refresh) {
        this.access = access;
        this.refresh = refresh;
    }

    public String getAccess() {
        return access;
    }

    public String getRefresh() {
        return refresh;
    }
}
