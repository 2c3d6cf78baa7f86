/*
 * Continuation for pollStatus on its target controller; resuming stores the result and calls
 * pollStatus again with a null first argument and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusContinuation extends ContinuationImpl
{
    public final PaymentFlowController target;

    public int label;

    public Object result;

    /**
     * Separate from target, and never assigned by this class.
     */
    public PaymentFlowController owner;

    public StatusContinuation(PaymentFlowController target, ContinuationImpl continuation)
    {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return target.pollStatus(null, this);
    }
}
