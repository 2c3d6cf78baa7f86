/*
 * Field-less SealedEvent case, reused through the shared static INSTANCE instead of new objects.
 */
package app.payment;

public final class DefaultEvent extends SealedEvent {
    public static final DefaultEvent INSTANCE = new DefaultEvent();
}
