/*
 * Carries a suspended ResourceFilter.emit: the resumed value is kept in emittedValue and emit is
 * called again with this object as its continuation.
 */
package app.data2;

// Suspended state of ResourceFilter.emit.
public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FlowCollectContinuation(ResourceFilter viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.flowCollector = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.emittedValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // Null is passed for the value, leaving this object as the only argument that carries
        // state.
        return flowCollector.emit(null, this);
    }

    public Object emittedValue;
    public int suspendLabel;

    public final ResourceFilter flowCollector;
}
