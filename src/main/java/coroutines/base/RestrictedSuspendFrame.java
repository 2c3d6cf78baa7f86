/*
 * Base for continuation frames under restricted suspension. The constructor throws
 * IllegalArgumentException when it is given a parent continuation whose context is not the
 * EmptyCoroutineContext singleton. getContext always returns that singleton, so these frames never
 * carry a dispatcher or other context elements.
 */
package coroutines.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedSuspendFrame extends BaseContinuationImpl {
    public RestrictedSuspendFrame(Continuation continuation) {
        super(continuation);
        // A null continuation passes; any other must carry EmptyCoroutineContext.INSTANCE itself, compared
        // by identity.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
