package app.events2;

/**
 * Tags where a result came from; each constant carries its own string form in value.
 */
public enum SourceType {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String value;

    SourceType(String value) {
        this.value = value;
    }
}
