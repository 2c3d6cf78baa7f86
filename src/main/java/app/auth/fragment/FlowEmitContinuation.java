/*
 * Holds the resume label and pending result for a suspended DispatchingCollector.emit call, so the
 * call can carry on where it stopped.
 */
package app.auth.fragment;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector flow;

    public FlowEmitContinuation(DispatchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
