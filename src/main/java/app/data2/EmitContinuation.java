/*
 * Stores the state label and latest result for CheckoutFlowCollector.emit, and re-enters emit with
 * itself when the awaited call completes.
 */
package app.data2;

import app.checkout.CheckoutFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link CheckoutFlowCollector#emit}. */
public final class EmitContinuation extends ContinuationImpl {
    public final CheckoutFlowCollector collector;
    public Object result;
    public int state;

    public EmitContinuation(CheckoutFlowCollector checkoutFlowCollector, Continuation continuation) {
        // The completion parameter is a plain Continuation, so callers need not pass a
        // ContinuationImpl.
        super(continuation);
        this.collector = checkoutFlowCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
