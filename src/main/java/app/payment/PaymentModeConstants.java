/*
 * Two fixed PaymentModeBase instances, PRIMARY and SECONDARY. They carry no data of their own, so
 * they differ only by identity.
 */
package app.payment;

import modes.PaymentModeBase;

public final class PaymentModeConstants extends PaymentModeBase
{
    public static final PaymentModeConstants PRIMARY;
    public static final PaymentModeConstants SECONDARY;

    static {
        PRIMARY = new PaymentModeConstants();
        SECONDARY = new PaymentModeConstants();
    }
}
