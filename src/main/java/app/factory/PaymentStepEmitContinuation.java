/*
 * Continuation for PaymentStepCollector.emit that remembers the collector, the result it is
 * resumed with and a label. On resumption it stores the result, marks the label and re-enters emit
 * with itself.
 */
package app.factory;

import app.session.PaymentStepCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PaymentStepEmitContinuation extends ContinuationImpl {
    public final PaymentStepCollector collector;
    public Object result;
    /**
     * Zero before the first suspension; the lower bits are kept when the sign bit is OR-ed in.
     */
    public int label;

    public PaymentStepEmitContinuation(PaymentStepCollector collector, Continuation continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes null for the value; the resumed emit gets its state from this object.
        return this.collector.emit(null, this);
    }
}
