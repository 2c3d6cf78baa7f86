/*
 * Resumes a suspended app.binding.DispatchingCollector.emit call. When resumed it saves the
 * result, sets the sign bit of label, and calls emit again with a null value and this
 * continuation.
 */
package app.itemdetails;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResourceFlowAltContinuation extends ContinuationImpl {
    public final DispatchingCollector collector;
    public int label;
    public Object result;

    public ResourceFlowAltContinuation(DispatchingCollector dispatchingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // The OR leaves the lower bits intact; e.g. a label of 1 becomes Integer.MIN_VALUE + 1,
        // and repeating it changes nothing.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
