/*
 * Describes one chat trigger read from a triggers response: its id, a numeric kind, the SDK page
 * it matches and how the page is compared. Every field has a setter.
 */
package io.jaldafen.android.lib.network.responses.triggers;

import com.google.gson.annotations.SerializedName;

/**
 * A trigger of the chat: which SDK page, compared how, raises it.
 */
public class Trigger {

    @SerializedName("id")
    private String id;
    @SerializedName("kind")
    private int kind;
    /**
     * The field and its accessors are named url, but Gson reads the value from the "sdk_page" key.
     */
    @SerializedName("sdk_page")
    private String url;
    @SerializedName("comparison")
    private String comparison;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComparison() {
        return comparison;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }
}
