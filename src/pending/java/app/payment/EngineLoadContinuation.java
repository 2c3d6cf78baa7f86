/*
 * Saves the state of ProcessingEngine.load across suspensions, including holder. On resume,
 * invokeSuspend stores the result, sets the label's sign bit and calls load with null and itself,
 * so it continues from here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ProcessingEngine.load
public final class EngineLoadContinuation extends ContinuationImpl {
    public ProcessingEngine holder;

    public Object suspendResult;

    public int suspendState;

    public final ProcessingEngine engine;

    public EngineLoadContinuation(ProcessingEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.engine.load(null, this);
    }
}
