/*
 * Saves the state of KeyMappingCollector.emit across suspensions. On resume, invokeSuspend stores
 * the result, sets the label's sign bit and calls emit again with a null value and itself, so emit
 * continues from this object.
 */
package app.payment;

// Suspension state of KeyMappingCollector.emit
public final class KeyMappingEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object suspendResult;

    public int suspendState;

    public final KeyMappingCollector collector;

    public KeyMappingEmitContinuation(KeyMappingCollector keyMappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = keyMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
