/*
 * Pairs a CrashDao value with a long timestamp; both fields are final.
 */
package app.data;

public final class TimedValue {
    public final long timestamp;
    public final CrashDao value;

    public TimedValue(long timestamp, CrashDao value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
