/*
 * SealedEvent subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class ExpiredResult extends SealedEvent {
    public static final ExpiredResult INSTANCE = new ExpiredResult();
}
