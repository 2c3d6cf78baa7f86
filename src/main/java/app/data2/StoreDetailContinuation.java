/*
 * Keeps a suspended StoresFavoriteLoader.produce with an Iterable, its Iterator, a Store, an
 * ItemDetailCheck and another value held across the wait; on resume the value goes into
 * pendingValue and produce is re-entered with this object.
 */
package app.data2;

import com.cyroren.pz.valueobject.ItemDetailCheck;
import com.cyroren.pz.valueobject.Store;

import java.util.Iterator;

// Suspended state of StoresFavoriteLoader.produce.
public final class StoreDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StoreDetailContinuation(StoresFavoriteLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Label 1 becomes -2147483647, only the sign bit added.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object firstValue;
    public Object resumeValue;
    public int suspendLabel;
    public final StoresFavoriteLoader owner;

    public Object pendingValue;
    public ItemDetailCheck itemDetail;
    public Store store;
    public Iterable sourceIterable;
    public Iterator sourceIterator;
}
