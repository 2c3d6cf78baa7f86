/*
 * SdkException subtype that only forwards its message, so the error code stays fixed.
 */
package sdk.error;

public final class ParseException2 extends SdkException {
    public ParseException2(String errorMessage){
        super(errorMessage);
    }
}
