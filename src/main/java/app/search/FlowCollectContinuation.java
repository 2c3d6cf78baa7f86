/*
 * Keeps the suspended state of the collector's emit so it can be resumed: invokeSuspend stores the
 * resumed value, marks the resume and calls emit again with a null value and itself.
 */
package app.search;

import app.checkout.OperatorCollector;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector collector;

    public FlowCollectContinuation(OperatorCollector operatorCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that emit is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
