/*
 * Enumerates three classes of data, each carrying a lower-case string label returned by getValue.
 * getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package app.analytics.sensitivity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataClassification {


    /**
     * business data
     */
    BUSINESS("business"),
    /**
     * technical data
     */
    TECHNICAL("technical"),
    /**
     * sensitive data
     */
    SENSITIVE("sensitive");

    private final String value;

    private static final EnumEntries<DataClassification> ENTRIES = EnumEntriesKt.enumEntries(values());

    DataClassification(String value) {
        this.value = value;
    }

    public static EnumEntries<DataClassification> getEntries() {
        return ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
