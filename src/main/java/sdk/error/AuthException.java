/*
 * SdkException subtype that only forwards its message, so the error code stays fixed.
 */
package sdk.error;

public final class AuthException extends SdkException {
    public AuthException(String errorMessage){
        super(errorMessage);
    }
}
