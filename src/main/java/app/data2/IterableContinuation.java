/*
 * Keeps the state label, latest result and the iterable, iterator and cachedOwner fields for
 * ItemsRepository.refreshItemsFlags, and re-enters it when an awaited call completes.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/** Suspension state of {@link ItemsRepository#refreshItemsFlags}. */
public final class IterableContinuation extends ContinuationImpl {
    public ItemsRepository cachedOwner;
    public Iterable iterable;
    public Iterator iterator;
    public final ItemsRepository owner;
    public Object result;
    public int state;

    public IterableContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit without touching the low bits, so label 2
        // becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshItemsFlags(null, this);
    }
}
