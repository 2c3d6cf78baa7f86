/*
 * Carries the suspended state of a ResourceFlowCollector emit call; resuming it calls emit again
 * with this frame as the continuation.
 */
package app.fetch;

public final class CollectEmitState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceFlowCollector flow;

    public CollectEmitState(ResourceFlowCollector resourceFlowCollector, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.flow = resourceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label is set here; the lower bits that hold the step are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
