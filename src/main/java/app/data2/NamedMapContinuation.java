/*
 * Keeps the state label, latest result and the value, map, key and cachedOwner fields for
 * ItemsRepository.updateNotify, re-entering that method when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

/** Suspension state of {@link ItemsRepository#updateNotify}. */
public final class NamedMapContinuation extends ContinuationImpl {
    public ItemsRepository cachedOwner;
    public Object value;
    public HashMap map;
    public String key;
    public final ItemsRepository owner;
    public Object result;
    public int state;

    public NamedMapContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps the label's low bits, so 1
        // becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateNotify(null, this);
    }
}
