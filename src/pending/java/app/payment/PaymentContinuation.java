/*
 * Resumption state for PaymentHandler.handle: invokeSuspend saves the result, sets label's sign
 * bit and re-invokes handle with two null arguments and itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl {
    public PaymentHandler delegate;
    public Object result;
    public int label;
    public final PaymentHandler owner;

    public PaymentContinuation(PaymentHandler owner, ContinuationImpl creator) {
        super(creator);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
