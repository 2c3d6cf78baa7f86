/*
 * Single shared ResultBase instance that also carries the BnplMarker type.
 */
package app.payment;

public final class DefaultErrorHandler extends ResultBase implements BnplMarker
{
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();
}
