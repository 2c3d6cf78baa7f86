package app.time;

import java.time.Instant;

import java.nio.file.attribute.FileTime;
import java.util.concurrent.TimeUnit;

/**
 * File utilities for creating file times.
 */
public abstract class FileTimes {
    public static final long TICK_NANOS;

    /** Shift from the file time epoch to the Unix epoch, in 100-nanosecond ticks. */
    private static final long FILE_TIME_TICKS_EPOCH = -116444736000000000L;

    static {
        FileTime.from(Instant.EPOCH);
        // One second holds 10,000,000 ticks of 100 ns, so this value is the ticks-per-second
        // divisor used below.
        TICK_NANOS = TimeUnit.SECONDS.toNanos(1L) / 100L;
        TimeUnit.MILLISECONDS.toNanos(1L);
    }

    /**
     * Converts file time ticks to {@code FileTime}.
     */
    public static FileTime toFileTime(long ticks) {
        long shifted = ticks + FILE_TIME_TICKS_EPOCH;
        // Overflow: both operands share a sign that the sum does not
        if ((ticks ^ FILE_TIME_TICKS_EPOCH) >= 0L && (ticks ^ shifted) < 0L) {
            throw new ArithmeticException();
        }
        // Floor division keeps nanos in 0..999,999,900 before the Unix epoch: shifted -1 gives sec
        // -1 and nanos 999,999,900.
        var sec = Math.floorDiv(shifted, TICK_NANOS);
        var nanos = Math.floorMod(shifted, TICK_NANOS) * 100;
        return FileTime.from(Instant.ofEpochSecond(sec, nanos));
    }
}
