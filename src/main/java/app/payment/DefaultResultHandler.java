/*
 * Single shared ResultBase instance that is also typed as a BnplMarker.
 */
package app.payment;

public final class DefaultResultHandler extends ResultBase implements BnplMarker
{
    public static final DefaultResultHandler INSTANCE = new DefaultResultHandler();
}
