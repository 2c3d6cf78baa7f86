package app.payment;

public interface DefaultHolder {
    /**
     * Read once when the interface initialises; later reassignments of instance are not seen.
     */
    public static final SessionPreferenceKeys defaultInstance = SessionPreferenceKeys.instance;
}
