/*
 * Resumes a suspended app.ui.DispatchingCollector.emit call. On resumption it keeps the incoming
 * result, flags label, and re-enters emit with a null value and itself, so emit receives the state
 * held here.
 */
package app.itemdetails;

import app.ui.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingFlowContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public PagingFlowContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits; e.g. a
        // label of 3 becomes Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
