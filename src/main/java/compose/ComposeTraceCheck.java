package compose;

public abstract class ComposeTraceCheck {
    /**
     * Returns the prefix followed by the code, as in "unknown error code:42".
     */
    public static String formatCode(int code, String prefix) {
        return prefix + code;
    }

    /**
     * Appends the value and the closing character, and returns the built string.
     */
    public static String finish(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
