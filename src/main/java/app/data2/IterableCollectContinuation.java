/*
 * Keeps a suspended BoardItemsLoader.produce, with a source Iterable, its Iterator and two values
 * held between suspensions; resuming saves the result and calls produce again with itself.
 */
package app.data2;

import java.util.Iterator;

// Suspended state of BoardItemsLoader.produce.
public final class IterableCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IterableCollectContinuation(BoardItemsLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // Only the sign bit is added: label 4 becomes -2147483644.
        return owner.produce(this);
    }

    public Iterator sourceIterator;
    public Iterable sourceIterable;
    public Object firstValue;
    public Object secondValue;
    public Object resumeValue;
    public int suspendLabel;
    public final BoardItemsLoader owner;
}
