package io.jaldafen.android.lib.network.responses.conversation;

import com.google.gson.annotations.SerializedName;

/**
 * The meta block of a conversation response, with the paging cursor and the server's error, if any.
 */
public class MetaConversation {

    @SerializedName("status")
    private int status;
    @SerializedName("error")
    private String error;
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
