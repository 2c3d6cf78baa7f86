/*
 * Resume object for ApplicationComponent.choosePayment: resuming stores the incoming value, sets
 * the top bit of labelBits and calls choosePayment on owner with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentChoiceContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final ApplicationComponent owner;

    public PaymentChoiceContinuation(ApplicationComponent applicationComponent, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = applicationComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.choosePayment(this);
    }
}
