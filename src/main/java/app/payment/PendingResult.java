/*
 * ResultBase subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class PendingResult extends ResultBase {
    public static final PendingResult INSTANCE = new PendingResult();
}
