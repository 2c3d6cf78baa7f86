/*
 * Keeps the state label and latest resumed result for OrdersRepository.fetchOrdersCounter, and
 * re-enters that method when its awaited call completes.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link OrdersRepository#fetchOrdersCounter}. */
public final class BoolContinuation extends ContinuationImpl {
    public final OrdersRepository owner;
    public Object result;
    public int state;

    public BoolContinuation(OrdersRepository ordersRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = ordersRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the low bits, so label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchOrdersCounter(false, 0, this);
    }
}
