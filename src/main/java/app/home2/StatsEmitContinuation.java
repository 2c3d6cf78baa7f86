/*
 * Keeps the result and state label of a suspended emit on the collector in this$0 and resumes by
 * calling emit again.
 */
package app.home2;

import app.ui.DispatchingCollector;

/* Continuation used while DispatchingCollector.emit is suspended. */
public final class StatsEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DispatchingCollector this$0;
    public Object result;
    public int label;

    public StatsEmitContinuation(DispatchingCollector dispatchingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next emit call as a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
