/*
 * Holds the label and result of a suspended CheckoutValidationEmitter.emit so the call can resume
 * with its own state.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutValidationEmitter flow;

    public CardFlowEmitContinuation(CheckoutValidationEmitter flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
