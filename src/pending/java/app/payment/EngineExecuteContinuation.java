/*
 * Saves the state of ProcessingEngine.execute across suspensions. On resume, invokeSuspend stores
 * the result, sets the label's sign bit and calls execute with null and itself, so it continues
 * from the state kept here.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ProcessingEngine.execute
public final class EngineExecuteContinuation extends ContinuationImpl {
    public ProcessingEngine savedEngine;

    public Object suspendResult;

    public int suspendState;

    public final ProcessingEngine engine;

    public EngineExecuteContinuation(ProcessingEngine engine, ContinuationImpl continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.engine.execute(null, this);
    }
}
