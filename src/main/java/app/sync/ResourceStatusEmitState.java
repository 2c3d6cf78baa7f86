/*
 * Holds a paused ResourceFlowCollector emit call; invokeSuspend records the resume value and calls
 * emit again with this frame as the continuation.
 */
package app.sync;

import app.fetch.ResourceFlowCollector;

public final class ResourceStatusEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceFlowCollector flow;

    public ResourceStatusEmitState(ResourceFlowCollector resourceFlowCollector, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.flow = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit leaves the lower bits of label, and so the saved step, unchanged.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
