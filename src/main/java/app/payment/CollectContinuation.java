/*
 * Resume object for TransformCollector.emit: invokeSuspend saves the value it is resumed with in
 * result, sets the top bit of labelBits, and calls emit again with null and itself.
 */
package app.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final TransformCollector collector;

    public CollectContinuation(TransformCollector transformCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
