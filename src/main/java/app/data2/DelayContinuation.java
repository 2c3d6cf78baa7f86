/*
 * Keeps the state label and latest result for ItemsRepository.setCartQuantity, and re-enters it
 * when an awaited call completes.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ItemsRepository#setCartQuantity}. */
public final class DelayContinuation extends ContinuationImpl {
    public final ItemsRepository owner;
    public Object result;
    public int state;

    public DelayContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // Whatever setCartQuantity returns, including COROUTINE_SUSPENDED when it suspends again,
        // is passed back unchanged to the resumer.
        return this.owner.setCartQuantity(0L, 0, this);
    }
}
