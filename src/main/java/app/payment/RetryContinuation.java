/*
 * Continuation for PaymentFlowController.retryPayment that stores its resume result and calls
 * retryPayment again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl
{
    public Object result;

    public int label;
    public final PaymentFlowController owner;

    public RetryContinuation(PaymentFlowController owner, ContinuationImpl continuationImpl)
    {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        // The first argument is passed as null.
        return owner.retryPayment(null,this);
    }
}
