/*
 * Serializable pair of an untyped item list and a timestamp in milliseconds.
 */
package app.device;

import java.io.Serializable;
import java.util.ArrayList;

public final class TimestampedList implements Serializable {

    public ArrayList items;

    public long timestampMillis;
}
