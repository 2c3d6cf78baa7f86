/*
 * Holds the suspended state of NetworkLogUtils.markAsReadById, with one saved String slot.
 * Resuming stores the result, sets the sign bit of label and calls markAsReadById again with this
 * object.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return app.util.core.NetworkLogUtils.markAsReadById(null, this);
    }

    public UpdateContinuation(Continuation $completion) {
        super($completion);
    }
}
