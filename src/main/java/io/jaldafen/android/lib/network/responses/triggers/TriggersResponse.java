/*
 * Wraps a triggers response: the shared meta block and the list of triggers from "data". The list
 * is null rather than empty when the key is absent, and setters let code replace either value.
 */
package io.jaldafen.android.lib.network.responses.triggers;

import com.google.gson.annotations.SerializedName;
import io.jaldafen.android.lib.network.responses.base.Meta;
import java.util.List;

/**
 * The triggers response.
 */
public class TriggersResponse {

    @SerializedName("meta")
    private Meta meta;
    @SerializedName("data")
    private List<Trigger> data;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Trigger> getData() {
        return data;
    }

    public void setData(List<Trigger> data) {
        this.data = data;
    }
}
