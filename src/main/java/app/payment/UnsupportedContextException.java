package app.payment;

/** A feature handler was asked about a context it does not know; the message is the context. */
public final class UnsupportedContextException extends IllegalArgumentException {
    public UnsupportedContextException(String context) {
        super(context);
    }
}
