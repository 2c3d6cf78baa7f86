/*
 * Continuation used by DispatchingCollector's emit. On resumption it stores the incoming value in
 * result, sets the sign bit of label and hands itself back to emit, with a null value.
 */
package app.articledetail;

import app.binding.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateMachineThree extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector this$0;

    public EmitStateMachineThree(DispatchingCollector dispatchingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
