/*
 * Stand-in for R8's helpers of an unboxed enum (R8 renamed into package util): an enum of n
 * constants is held as the ints 1..n, values(n) lists them and ordinal(v) gives v - 1.
 */
package util;

public final class IntEnums {
    private IntEnums() {}

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
