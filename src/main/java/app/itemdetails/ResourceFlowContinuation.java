/*
 * Carries state for a suspended app.binding.DispatchingCollector.emit call. On resumption it
 * records the result, marks label with its sign bit, and re-enters emit passing null and itself.
 */
package app.itemdetails;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceFlowContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public ResourceFlowContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Only the sign bit changes; e.g. a label of 2 becomes Integer.MIN_VALUE + 2, and a second
        // OR leaves it the same.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
