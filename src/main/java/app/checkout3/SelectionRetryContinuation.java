/*
 * Keeps the progress of a suspended ResourceMapper.emit call, its label and the value passed on
 * resume.
 */
package app.checkout3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionRetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ResourceMapper selection;

    public SelectionRetryContinuation(ResourceMapper selection, Continuation continuation) {
        super(continuation);
        this.selection = selection;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is a resume marker; the lower bits hold the label.
        this.label |= Integer.MIN_VALUE;
        return this.selection.emit(null, this);
    }
}
