/*
 * Groups a ScopedProvider header, a list of entries, an AccountRepository and a label into one
 * object. The entries list is kept as given, with no copy made.
 */
package app.data;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class Payload {
    public static final int DEFAULT_FLAGS = 0;
    public final ScopedProvider header;
    public final List entries;
    public final AccountRepository info;
    public final String label;

    public Payload(ScopedProvider header, List entries, AccountRepository info, String label) {
        this.header = header;
        this.entries = entries;
        this.info = info;
        this.label = label;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }
}
