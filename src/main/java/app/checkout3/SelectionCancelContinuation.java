/*
 * Resume frame for ResourceMapper.emit, keeping the label where that call suspended and the result
 * it receives.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionCancelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResourceMapper selection;

    public SelectionCancelContinuation(ResourceMapper selection, Continuation continuation) {
        super(continuation);
        this.selection = selection;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags that this frame is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.selection.emit(null, this);
    }
}
