package sdk.error;

/**
 * Common superclass of the SDK exceptions; carries a fixed error code.
 */
public class SdkException extends Exception {

    public final int errorCode;

    public SdkException(String errorMessage) {
        super(errorMessage);
        // Every instance gets this same code; no constructor accepts another.
        errorCode = 10_0001;
    }

    /**
     * Final, so all subclasses print this same format.
     */
    @Override
    public final String toString() {
        return new StringBuilder("[errorCode:")
                .append(errorCode)
                .append(" message:")
                .append(getMessage())
                .append("]")
                .toString();
    }
}
