/*
 * Saves the state of SpayConfig.handle across suspensions, including a saved config and a
 * MerchantError. On resume, invokeSuspend stores the result, sets the label's sign bit and calls
 * handle with null and itself, so it continues from these fields.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.SpayConfig;
import spay.sdk.api.MerchantError;

// Suspension state of SpayConfig.handle
public final class SdkCallContinuation extends ContinuationImpl {
    public SpayConfig savedConfig;

    public MerchantError merchantError;

    public Object suspendResult;

    public int suspendState;

    public final SpayConfig sdk;

    public SdkCallContinuation(SpayConfig sdk, ContinuationImpl continuation) {
        super(continuation);
        this.sdk = sdk;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.sdk.handle(null, this);
    }
}
