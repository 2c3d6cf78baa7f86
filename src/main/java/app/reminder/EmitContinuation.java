/*
 * Carries a suspended emit call on OperatorCollector. When resumed, invokeSuspend records the
 * result, sets the top bit of state while keeping its lower bits, and calls emit again with a null
 * value and this continuation.
 */
package app.reminder;

import app.checkout.OperatorCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final OperatorCollector emitter;
    public Object result;
    public int state;

    public EmitContinuation(OperatorCollector operatorCollector, Continuation continuation) {
        super(continuation);
        this.emitter = operatorCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
