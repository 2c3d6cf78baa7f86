/*
 * Holds a suspended CartCheckLoader.produce with a value iterator and the current value kept
 * across the wait; the resumed value is put in pendingValue and produce is re-entered with this
 * object.
 */
package app.data2;

import java.util.Iterator;

// Suspended state of CartCheckLoader.produce.
public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public IteratorContinuation(CartCheckLoader viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingValue = result;
        // Label 1 becomes -2147483647.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public Iterator valueIterator;
    public Object resumeValue;
    public int suspendLabel;
    public final CartCheckLoader owner;

    public Object currentValue;
    public Object pendingValue;
}
