/*
 * Continuation for the static SpayConfig.initialize; resuming records the result and calls
 * initialize again with sdk, three null arguments and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.SpayConfig;

public final class SdkContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    /**
     * Never assigned here; only sdk is set by the constructor.
     */
    public SpayConfig owner;
    public final SpayConfig sdk;

    public
    SdkContinuation(SpayConfig sdk, ContinuationImpl completion)
    {
        super(completion);
        this.sdk = sdk;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return SpayConfig.initialize(sdk, null, null, null, this);
    }
}
