/*
 * Stores where a suspended flow.emit stopped, in label, and what it is resumed with, in result.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardSubmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CheckoutValidationEmitter flow;

    public CardSubmitContinuation(CheckoutValidationEmitter flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
