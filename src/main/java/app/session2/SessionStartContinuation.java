/*
 * Resumes a suspended call to AppUtils.fetchChooseRoutingData. Each resume stores the delivered
 * value in result, sets the top bit of state, and calls the function again with null and this
 * continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.storage.AppUtils;

public final class SessionStartContinuation extends ContinuationImpl {

    public int state;

    public Object result;

    public SessionStartContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return AppUtils.fetchChooseRoutingData(null, this);
    }
}
