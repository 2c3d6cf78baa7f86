/*
 * ResultBase subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class ApprovedResult extends ResultBase {
    public static final ApprovedResult INSTANCE = new ApprovedResult();
}
