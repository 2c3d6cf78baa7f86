package app.task;

public final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Appends the last field value and the closing character, and returns the built string.
     */
    public static String finishToString(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
