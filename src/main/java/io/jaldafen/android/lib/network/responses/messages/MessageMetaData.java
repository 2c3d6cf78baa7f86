/*
 * Holds a message's meta_data block: the user's vote, the id of the bot action answered, and
 * whether a reply was given or is loading. vote is boxed, so a missing vote reads as null rather
 * than 0; the two flags are primitives and default to false.
 */
package io.jaldafen.android.lib.network.responses.messages;

import com.google.gson.annotations.SerializedName;

/**
 * The meta_data of a message: the user's vote and the bot reply state.
 */
public class MessageMetaData {

    @SerializedName("vote")
    private Integer vote;
    @SerializedName("answer_action_id")
    private String answerActionId;
    @SerializedName("replied")
    private boolean replied;
    @SerializedName("loading")
    private boolean loading;

    public Integer getVote() {
        return vote;
    }

    public void setVote(Integer vote) {
        this.vote = vote;
    }

    public String getAnswerActionId() {
        return answerActionId;
    }

    public void setAnswerActionId(String answerActionId) {
        this.answerActionId = answerActionId;
    }

    public boolean isReplied() {
        return replied;
    }

    public void setReplied(boolean replied) {
        this.replied = replied;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
