/*
 * SealedEvent subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class FailedResult extends SealedEvent {
    public static final FailedResult INSTANCE = new FailedResult();
}
