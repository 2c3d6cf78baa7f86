/*
 * Holds label and result for a suspended emit on the selection ResourceMapper so the call can
 * resume in place.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionCloseContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResourceMapper selection;

    public SelectionCloseContinuation(ResourceMapper selection, Continuation continuation) {
        super(continuation);
        this.selection = selection;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume flag bit without disturbing the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.selection.emit(null, this);
    }
}
