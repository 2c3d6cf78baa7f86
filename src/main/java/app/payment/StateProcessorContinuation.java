/*
 * Saves the state of StateProcessor.process across suspensions. On resume, invokeSuspend stores
 * the result, sets the label's sign bit and re-enters process with false, false and itself, so it
 * continues from the state kept here, including savedProcessor.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of StateProcessor.process
public final class StateProcessorContinuation extends ContinuationImpl {
    public StateProcessor savedProcessor;

    public Object suspendResult;

    public int suspendState;

    public final StateProcessor processor;

    public StateProcessorContinuation(StateProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.processor.process(false, false, this);
    }
}
