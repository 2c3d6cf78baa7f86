/*
 * Keeps the state label and latest result for PaymentTypesRequest.produce, and calls produce again
 * with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link PaymentTypesRequest#produce}. */
public final class OwnerContinuation4 extends ContinuationImpl {
    public final PaymentTypesRequest owner;
    public Object result;
    public int state;

    public OwnerContinuation4(PaymentTypesRequest paymentTypesRequest, ContinuationImpl continuationImpl) {
        // The caller's continuation becomes the completion that will receive produce's final
        // result.
        super(continuationImpl);
        this.owner = paymentTypesRequest;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
