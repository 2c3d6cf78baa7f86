package checks;

/**
 * Null checks used by the join helpers of app.html.
 */
public final class Objects2 {

    private Objects2() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
