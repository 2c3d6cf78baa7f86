/*
 * Two lookup arrays, each sized to its enum's value count and indexed by ordinal, map
 * FeatureVersion DEPRECATED and MVP0 to 1 and 2, and SPaymentTool CARDS and PAYMENT_ACCOUNTS to 1
 * and 2; any other constant maps to 0.
 */
package app.payment;

import spay.sdk.api.SPaymentTool;
import spay.sdk.domain.model.PayStrategy;

/**
 * Ordinal lookup tables for switches over binding feature versions and payment tools.
 */
public abstract class PayStrategyMapping {
    public static final int[] $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion;
    public static final int[] $SwitchMap$spay$sdk$api$SPaymentTool;

    static {
        int[] featureVersions = new int[PayStrategy.PayWithBinding.FeatureVersion.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so that slot stays 0
        // and the array is still published.
        try {
            featureVersions[PayStrategy.PayWithBinding.FeatureVersion.DEPRECATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureVersions[PayStrategy.PayWithBinding.FeatureVersion.MVP0.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spay$sdk$domain$model$PayStrategy$PayWithBinding$FeatureVersion = featureVersions;
        int[] paymentTools = new int[SPaymentTool.values().length];
        try {
            paymentTools[SPaymentTool.CARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentTools[SPaymentTool.PAYMENT_ACCOUNTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$spay$sdk$api$SPaymentTool = paymentTools;
    }
}
