/*
 * Unchecked exception whose four constructors mirror RuntimeException's, with an optional message
 * and cause.
 */
package app.core.contracts;

public class CallbackException extends RuntimeException {
    public CallbackException() {
    }

    public CallbackException(String str) {
        super(str);
    }

    public CallbackException(String str, Throwable th) {
        super(str, th);
    }

    public CallbackException(Throwable th) {
        super(th);
    }
}
