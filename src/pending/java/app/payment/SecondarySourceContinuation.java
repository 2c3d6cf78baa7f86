/*
 * Resume object for OrderUseCase.execute: resuming stores the incoming value, sets the top bit of
 * labelBits and calls execute again with null and itself; neither cached field is written here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondarySourceContinuation extends ContinuationImpl {
    public OrderUseCase cachedSecondary;
    public OrderUseCase cachedSource;
    public Object result;
    public int labelBits;
    public final OrderUseCase source;

    public SecondarySourceContinuation(OrderUseCase orderUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.source = orderUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.source.execute(null, this);
    }
}
