package app.payment;

import spay.sdk.api.SPaymentTool;

public abstract class PaymentToolMapping
{
    public static final int[] $SwitchMap$spay$sdk$api$SPaymentTool;

    static
    {
        // Indexed by ordinal: PAYMENT_ACCOUNTS maps to 1, CARDS to 2 and every other constant to
        // 0.
        int[] ordinals = new int[SPaymentTool.values().length];
        try
        {
            ordinals[SPaymentTool.PAYMENT_ACCOUNTS.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
            // constant not present in this SDK version
        }
        try
        {
            ordinals[SPaymentTool.CARDS.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
            // constant not present in this SDK version
        }
        $SwitchMap$spay$sdk$api$SPaymentTool = ordinals;
    }
}
