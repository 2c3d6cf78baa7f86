/*
 * Keeps the state label, latest result and the list, map and cachedOwner fields for
 * ItemsRepository.loadItemsByIds, re-entering that method when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Map;

/** Suspension state of {@link ItemsRepository#loadItemsByIds}. */
public final class ListContinuation extends ContinuationImpl {
    public ItemsRepository cachedOwner;
    public List list;
    public Map map;
    public final ItemsRepository owner;
    public Object result;
    public int state;

    public ListContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // The result is stored first. Then the label's sign bit is set, so label 1 becomes
        // Integer.MIN_VALUE + 1, before the method is re-entered.
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadItemsByIds(null, this);
    }
}
