/*
 * Resumes a suspended AnalogsPagingCollector.emit call. It stores the incoming result and sets the
 * sign bit of resultIndex. It then calls emit again with a null value and itself as the
 * continuation.
 */
package app.analogs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final AnalogsPagingCollector collector;
    public int resultIndex;
    public Object result;

    public EmitContinuation(AnalogsPagingCollector analogsPagingCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = analogsPagingCollector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.resultIndex |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
