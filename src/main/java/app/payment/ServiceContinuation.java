/*
 * Resume object for PaymentFlowController.perform: resuming saves the incoming value, sets the top
 * bit of labelBits and calls perform again with null and itself; cachedService is not written
 * here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public PaymentFlowController cachedService;
    public Object result;
    public int labelBits;
    public final PaymentFlowController service;

    public ServiceContinuation(PaymentFlowController paymentFlowController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = paymentFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.service.perform(null, this);
    }
}
