package io.jaldafen.android.lib.network.responses.auth;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.models.User;

/**
 * The data of an authentication: the user and its auth token.
 */
public class AuthData {

    @SerializedName("user")
    private User user;
    @SerializedName("auth_token")
    private String authToken;

    public User getUser() {
        return user;
    }

    public String getAuthToken() {
        return authToken;
    }
}
