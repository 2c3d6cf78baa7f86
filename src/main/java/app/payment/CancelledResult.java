/*
 * ResultBase subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class CancelledResult extends ResultBase {
    public static final CancelledResult INSTANCE = new CancelledResult();
}
