/*
 * Holds the suspended state of AdvertBannerLoader.produce: an item iterator, the current and
 * previous Item, and a key and a value, all kept across the wait while produce is re-entered with
 * this object.
 */
package app.data2;

import com.cyroren.pz.valueobject.Item;

import java.util.Iterator;

// Suspended state of AdvertBannerLoader.produce.
public final class ItemDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ItemDetailsContinuation(AdvertBannerLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Label 1 turns into -2147483647; the state number stays in the low bits.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Item previousItem;
    public Object resumeValue;
    public int suspendLabel;
    public final AdvertBannerLoader owner;

    public Iterator itemIterator;
    public Item currentItem;
    public Object itemValue;
    public Object itemKey;
}
