/*
 * Resume state for PaymentFlowController.execute. invokeSuspend stores the result and sets label's
 * sign bit to mark a resumption, following the Kotlin coroutine convention. It then calls execute
 * again with this object and a null argument.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public PaymentFlowController cachedOwner;
    public Object result;
    public int label;
    public final PaymentFlowController owner;

    public ExecuteContinuation(final PaymentFlowController owner0, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
