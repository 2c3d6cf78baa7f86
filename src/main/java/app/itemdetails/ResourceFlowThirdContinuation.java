/*
 * Continuation state for a suspended app.binding.DispatchingCollector.emit call. On resumption it
 * keeps the result, turns on label's sign bit, and hands itself back to emit along with a null
 * value.
 */
package app.itemdetails;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceFlowThirdContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public ResourceFlowThirdContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // The lower bits survive the OR; e.g. a label of 2 becomes Integer.MIN_VALUE + 2, and the
        // OR is idempotent.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
