package app.html;

/**
 * Hands out the string builders the join helpers write into, and reads them out.
 */
public final class Buffers {

    private Buffers() {
    }

    public static StringBuilder obtain() {
        return new StringBuilder();
    }

    public static String release(StringBuilder sb) {
        return sb.toString();
    }
}
