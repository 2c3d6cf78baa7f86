package androidx.compose.ui.focus;

import java.util.HashSet;
import java.util.Map;

/**
 * The app's own shared helpers that its callers reach under this name: string joins and the last
 * column put of a Room table check.
 */
public final class c {
    private c() {
    }

    /**
     * Joins the four parts into one string.
     */
    public static String r(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    /**
     * Joins the four parts into one string.
     */
    public static String s(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Puts the last column into the table's column map and gives the empty foreign-key set that
     * follows it, with the given capacity.
     */
    public static HashSet w(Map columns, String name, Object column, int capacity) {
        columns.put(name, column);
        return new HashSet(capacity);
    }
}
