/*
 * Resumes a suspended emit: invokeSuspend records the result, flags the continuation and calls
 * flow.emit again with itself as continuation.
 */
package app.items.paging;

import app.payment.nc_2;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final nc_2 flow;
    public int label;
    public Object result;

    public FlowEmitContinuation(nc_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this continuation as a resumption when emit is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
