/*
 * Resume state for FieldValidationCollector.emit: the collector, the result passed back and a
 * label. invokeSuspend saves the result, sets the label's sign bit and calls emit again with this
 * object.
 */
package app.factory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerEmitContinuation extends ContinuationImpl {
    public final FieldValidationCollector collector;
    public Object result;
    public int label;

    public OwnerEmitContinuation(FieldValidationCollector collector, Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit receives null as the value and reads result and label from this continuation.
        return this.collector.emit(null, this);
    }
}
