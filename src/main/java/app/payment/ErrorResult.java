/*
 * PaymentResult subtype with no members of its own, used through its shared INSTANCE.
 */
package app.payment;

public final class ErrorResult extends PaymentResult {
    public static final ErrorResult INSTANCE = new ErrorResult();
}
