/*
 * Resume frame for ResourceFlowCollector.emit: when resumed, it keeps the incoming result, sets
 * the flag bit in label and calls emit again with itself.
 */
package app.chat.presenter;

import app.fetch.ResourceFlowCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {
    public final ResourceFlowCollector emitter;
    public int label;
    public Object result;

    public FlowEmitContinuation(ResourceFlowCollector emitter2, Continuation continuation) {
        super(continuation);
        this.emitter = emitter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, following the Kotlin state-machine
        // convention, and leaves the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
