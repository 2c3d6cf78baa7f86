package com.cyroren.pz.valueobject;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.section.DiffableItem;

import com.cyroren.pz.api.base.JsonListElement;
import com.google.gson.annotations.SerializedName;

/**
 * A search suggestion from the server, or a saved query of the search history (table suggestions,
 * keyed by name; the newest id comes first).
 */
@Entity(tableName = "suggestions")
@JsonListElement(name = "list")
public class Suggestion implements DiffableItem<Suggestion> {

    @SerializedName("id")
    private long id;

    @PrimaryKey
    @NonNull
    @SerializedName("name")
    private String name;

    /**
     * Set on the rows read back from the history; not stored.
     */
    @Ignore
    private boolean fromHistory;

    public Suggestion() {
    }

    /**
     * A history row for the query, with the current time as its id.
     */
    public static Suggestion forSave(String query) {
        Suggestion suggestion = new Suggestion();
        suggestion.id = System.currentTimeMillis();
        suggestion.name = query;
        return suggestion;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getFromHistory() {
        return fromHistory;
    }

    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    /**
     * The same query, as the list's differ compares rows.
     */
    @Override
    public boolean areItemsTheSame(Suggestion other) {
        return name.equals(other.name);
    }

    /**
     * The row shows the name and whether it comes from the history.
     */
    @Override
    public boolean areContentsTheSame(Suggestion other) {
        return name.equals(other.name) && fromHistory == other.fromHistory;
    }

    @Override
    public Object getChangePayload(Suggestion oldItem, Suggestion newItem) {
        return null;
    }
}
