/*
 * Carries the resume state of FieldValidationCollector.emit: the collector, the result handed back
 * on resumption and a label. Resuming saves the result, flags the label and re-enters emit with
 * itself.
 */
package app.factory;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerCollectContinuation extends ContinuationImpl {
    public final FieldValidationCollector collector;
    public Object result;
    /**
     * 0 on entry; emit decides where to continue from its value.
     */
    public int label;

    public OwnerCollectContinuation(FieldValidationCollector collector, Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The emitted value is null here; state travels only through this continuation.
        return this.collector.emit(null, this);
    }
}
