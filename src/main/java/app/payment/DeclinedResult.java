/*
 * ResultBase subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class DeclinedResult extends ResultBase {
    public static final DeclinedResult INSTANCE = new DeclinedResult();
}
