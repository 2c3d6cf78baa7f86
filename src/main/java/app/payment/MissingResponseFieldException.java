package app.payment;

/**
 * Thrown when a required field of a response is null.
 *
 * @property fieldName name of the missing field.
 */
public final class MissingResponseFieldException extends IllegalStateException {

    public final String fieldName;

    /**
     * Thrown when a required field of a response is null.
     *
     * @param fieldName name of the missing field.
     */
    public MissingResponseFieldException(String fieldName) {
        // For fieldName "token" the message ends "response token". A null fieldName makes concat
        // throw NullPointerException instead.
        super("Required field is null at the response ".concat(fieldName));
        this.fieldName = fieldName;
    }
}
