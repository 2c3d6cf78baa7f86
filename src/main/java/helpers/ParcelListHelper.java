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
}
