/*
 * Keeps the state of a suspended ResourceFlowCollector emit and, on resume, re-enters emit with
 * this frame as the continuation.
 */
package app.main;

import app.fetch.ResourceFlowCollector;

public final class StatusEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceFlowCollector flow;

    public StatusEmitState(ResourceFlowCollector resourceFlowCollector, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.flow = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label is set, leaving the step number below it unchanged.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
