/*
 * Gson model of a response's meta block; an absent status reads as 0 and absent strings as null,
 * because Gson leaves missing keys at their defaults.
 */
package io.jaldafen.android.lib.network.responses.base;

import com.google.gson.annotations.SerializedName;

/**
 * The meta block of a chat API response.
 */
public class Meta {

    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private String error;
    /**
     * Read from next_after; null when the answer has no such key.
     */
    @SerializedName("next_after")
    private String nextAfter;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNextAfter() {
        return nextAfter;
    }

    public void setNextAfter(String nextAfter) {
        this.nextAfter = nextAfter;
    }
}
