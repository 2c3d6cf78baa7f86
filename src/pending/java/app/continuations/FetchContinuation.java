/*
 * Holds the suspended state of SuspendCoroutine.load. Resuming stores the result, sets the sign
 * bit of label and calls load again with this object as its continuation.
 */
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return app.coroutine.SuspendCoroutine.load(null, this);
    }

    public FetchContinuation(Continuation $completion) {
        super($completion);
    }
}
