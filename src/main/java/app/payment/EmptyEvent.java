/*
 * Field-less SealedEvent case, distinct from DefaultEvent and reused through its static INSTANCE.
 */
package app.payment;

public final class EmptyEvent extends SealedEvent {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}
