/*
 * Keeps a suspended FastItemsLoader.produce: an Iterable, its Iterator and the current Item are
 * held here across the suspension, and produce is re-entered with this object on resume.
 */
package app.data2;

import com.cyroren.pz.valueobject.Item;

import java.util.Iterator;

// Suspended state of FastItemsLoader.produce.
public final class ItemCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ItemCollectContinuation(FastItemsLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into pendingValue before produce runs again; label 1 then reads
        // -2147483647.
        this.pendingValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final FastItemsLoader owner;

    public Iterator sourceIterator;
    public Object pendingValue;
    public Iterable sourceIterable;
    public Item currentItem;
}
