/*
 * Continuation used by DispatchingCollector's emit. When resumed it records the value in result,
 * sets the high bit of label, and re-enters emit with a null value and this object.
 */
package app.articledetail;

import app.binding.DispatchingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateMachineTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector this$0;

    public EmitStateMachineTwo(DispatchingCollector dispatchingCollector, Continuation continuation) {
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
