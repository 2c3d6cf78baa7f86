/*
 * SdkException subtype that only forwards its message, so the error code stays fixed.
 */
package sdk.error;

public final class ServiceException extends SdkException {
    public ServiceException(String errorMessage){
        super(errorMessage);
    }
}
