/*
 * Resume object for PaymentFlowController.enter, which takes only the continuation: resuming saves
 * the incoming value in result, sets the top bit of labelBits and calls enter with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceEntryContinuation extends ContinuationImpl {
    public PaymentFlowController cachedService;
    public Object result;
    public int labelBits;
    public final PaymentFlowController service;

    public ServiceEntryContinuation(PaymentFlowController paymentFlowController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = paymentFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.service.enter(this);
    }
}
