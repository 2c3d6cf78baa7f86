/*
 * Carries a suspended DispatchingCollector.emit between suspension and resume: label records where
 * it stopped and result the value delivered on resume.
 */
package app.checkout3;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector flow;

    public PaymentFlowEmitContinuation(DispatchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this very frame instead of a fresh one.
        return this.flow.emit(null, this);
    }
}
