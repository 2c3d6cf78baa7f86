/*
 * Holds the resume state for PagingItemsCollector.emit when it suspends. emit keeps its progress
 * in label. On resume, invokeSuspend stores the result and calls emit again with this same
 * continuation.
 */
package app.filter;

public final class FlowCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final PagingItemsCollector flow;

    public FlowCollectorContinuation(PagingItemsCollector pagingItemsCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = pagingItemsCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
