/*
 * Resumes a suspended FlowUtils.syncSession call. It saves the value handed back in result, sets
 * the top bit of state, and calls syncSession again with five null arguments and this
 * continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.storage.FlowUtils;

public final class SessionSyncContinuation extends ContinuationImpl {

    public int state;

    public Object result;

    public SessionSyncContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlowUtils.syncSession(null, null, null, null, null, this);
    }
}
