/*
 * Continuation for OrderUseCase.execute that records the resume result and calls execute on target
 * again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.api.MerchantError;

public final class DispatchContinuation extends ContinuationImpl
{

    /**
     * This class never writes state, owner, sender or error; only target is set by the
     * constructor.
     */
    public BindingState state;

    public OrderUseCase owner, sender;

    public MerchantError error;

    public Object result;

    public int label;

    public final OrderUseCase target;

    public DispatchContinuation(OrderUseCase target, ContinuationImpl continuation)
    {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit only; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        // Both value arguments are passed as null.
        return target.execute(null, null, this);
    }
}
