/*
 * PaymentResult subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class UnknownResult extends PaymentResult {
    public static final UnknownResult INSTANCE = new UnknownResult();
}
