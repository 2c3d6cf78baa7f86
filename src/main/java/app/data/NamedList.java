/*
 * Final-field holder that pairs a name with a list of values; the list is stored as passed, with
 * no copy made.
 */
package app.data;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class NamedList {
    public static final int EMPTY_FLAGS = 0;
    public final String name;
    public final List values;

    public NamedList(String name, List values) {
        this.name = name;
        this.values = values;
    }

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }
}
