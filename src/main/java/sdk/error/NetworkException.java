/*
 * SdkException subtype that only forwards its message; it is not final, so it can be extended.
 */
package sdk.error;

public class NetworkException extends SdkException {
    public NetworkException(String errorMessage){
        super(errorMessage);
    }
}
