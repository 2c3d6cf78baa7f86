/*
 * Holds the state of a suspended OperatorCollector.emit call; on resumption it records the value
 * and re-enters emit, passing itself back.
 */
package app.home;

import app.checkout.OperatorCollector;

public final class ValueCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OperatorCollector collector;

    public ValueCollectContinuation(OperatorCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The flagged label marks a resumed call, so emit continues instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
