/*
 * Keeps the state label, the two Item fields first and second, and the resumed value for
 * ItemsRepository.refreshItemFlags, re-entering that method when resumed.
 */
package app.data2;

import com.cyroren.pz.valueobject.Item;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ItemsRepository#refreshItemFlags}. */
public final class ItemPairContinuation extends ContinuationImpl {
    public Item first;
    public Item second;
    public final ItemsRepository owner;
    public Object result;
    public int state;
    public Object value;

    public ItemPairContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        // The caller's continuation becomes the completion for refreshItemFlags' final result.
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Here the resumed value is stored in value rather than in result.
        this.value = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshItemFlags(null, this);
    }
}
