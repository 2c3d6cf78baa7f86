/*
 * Resume frame for a suspended emit on the CheckoutValidationEmitter in flow, keeping the label
 * and the resumed result.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutValidationEmitter flow;

    public CardSaveContinuation(CheckoutValidationEmitter flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Hands this same frame back to emit so it carries on instead of restarting.
        return this.flow.emit(null, this);
    }
}
