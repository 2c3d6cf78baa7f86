/*
 * Continuation for PaymentStep.run; resuming stores the result and calls run on processor with
 * null and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl
{

    public int label;

    /**
     * Not set within this class, unlike processor.
     */
    public PaymentStep step;

    public Object result;

    public final PaymentStep processor;

    public ProcessContinuation(PaymentStep processor, ContinuationImpl completion)
    {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the sign bit of label changes; its lower bits are preserved.
        this.label |= Integer.MIN_VALUE;
        return processor.run(null,this);
    }
}
