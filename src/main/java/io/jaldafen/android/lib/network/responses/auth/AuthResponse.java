/*
 * Gson model of the authentication answer: a meta block with status and error, and a data block
 * with the user and token; it has getters only.
 */
package io.jaldafen.android.lib.network.responses.auth;

import com.google.gson.annotations.SerializedName;

import io.jaldafen.android.lib.network.responses.base.Meta;

/**
 * The response to authenticating a user.
 */
public class AuthResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private AuthData data;

    public Meta getMeta() {
        return meta;
    }

    public AuthData getData() {
        return data;
    }
}
