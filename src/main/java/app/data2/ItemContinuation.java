/*
 * Keeps the state label, latest result and the item, count, flag, index and cachedOwner fields for
 * ItemsRepository.addToCart, re-entering addToCart with itself when resumed.
 */
package app.data2;

import com.cyroren.pz.valueobject.Item;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ItemsRepository#addToCart}. */
public final class ItemContinuation extends ContinuationImpl {
    public ItemsRepository cachedOwner;
    public Item item;
    public int count;
    public int flag;
    public int index;
    public final ItemsRepository owner;
    public Object result;
    public int state;

    public ItemContinuation(ItemsRepository itemsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = itemsRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A label of 1 becomes Integer.MIN_VALUE + 1 here: the sign bit is set and the low bits
        // stay.
        this.state |= Integer.MIN_VALUE;
        return this.owner.addToCart(null, this);
    }
}
