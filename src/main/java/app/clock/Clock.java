/*
 * Captures a monotonic System.nanoTime reference once, when the class is first initialized.
 */
package app.clock;

public abstract class Clock {

    public static final int ZERO = 0;
    public static final long startNanos;

    static {
        startNanos = System.nanoTime();

    }
}
