package helpers;

/**
 * Small helpers shared by several screens.
 */
public final class ParcelListHelper {

    private ParcelListHelper() {
    }

    /**
     * Whether the output can be written as a StringBuilder directly.
     */
    public static boolean isSupported(Appendable output) {
        return output instanceof StringBuilder;
    }

    /** The hash step result * multiplier + the string's hash (R8's outlined hashCode step). */
    public static int combineHash(int result, int multiplier, String value) {
        return value.hashCode() + result * multiplier;
    }

    /** A StringBuilder starting with the given text. */
    public static StringBuilder stringBuilderOf(String text) {
        return new StringBuilder(text);
    }
}
