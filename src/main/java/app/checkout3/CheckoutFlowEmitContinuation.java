/*
 * Resume frame for a suspended emit on the app.binding DispatchingCollector in flow, holding its
 * label and the result it is resumed with.
 */
package app.checkout3;

import app.binding.DispatchingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutFlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DispatchingCollector flow;

    public CheckoutFlowEmitContinuation(DispatchingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit tells emit this frame is a resume.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
