/*
 * Continuation for a suspended app.binding.DispatchingCollector.emit call. Once resumed it stores
 * the result, sets label's sign bit, and calls emit again with a null value and this object as its
 * continuation.
 */
package app.itemdetails;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceFlowFourthContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public ResourceFlowFourthContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Setting the sign bit keeps the low bits; e.g. a label of 1 becomes Integer.MIN_VALUE +
        // 1, and doing it twice gives the same value.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
