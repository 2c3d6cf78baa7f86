/*
 * Resumption state for PaymentLockManager.process: invokeSuspend stores the result, sets label's
 * sign bit and calls process with this continuation, returning its result.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public in.g_2 L$0;
    public Object result;
    public int label;
    public final PaymentLockManager owner;

    public SuspendContinuation(PaymentLockManager owner, ContinuationImpl creator) {
        super(creator);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
