/*
 * Adds a long to an int and returns an int. It throws IllegalArgumentException if b does not fit
 * in an int or the sum overflows, and it also offers a shared empty byte array.
 */
package app.zenvarix;

public abstract class IntMath {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static int checkedAdd(int a, long b) {
        int result = (int) b;
        if (b != result) {
            throw new IllegalArgumentException("Argument too large or result overflows",
                    new ArithmeticException());
        }
        long sum = a + (long) result;
        if (sum != (int) sum) {
            throw new IllegalArgumentException("Argument too large or result overflows",
                    new ArithmeticException());
        }
        return (int) sum;
    }
}
