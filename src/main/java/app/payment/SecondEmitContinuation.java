/*
 * Same shape as EmitContinuation2. It holds a suspended TransformCollector.emit call's state, and
 * on resumption stores the result and calls emit again with itself.
 */
package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SecondEmitContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final TransformCollector this$0;

    public SecondEmitContinuation(TransformCollector transformCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
