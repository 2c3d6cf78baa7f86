package coroutines.base;

import coroutines.core.Continuation2;
import coroutines.core.EmptyContext;
import coroutines.core.SuspendContext;

public abstract class RestrictedSuspendFrame extends BaseSuspendFrame {
    public RestrictedSuspendFrame(Continuation2 continuation) {
        super(continuation);
        // A null continuation passes; any other must carry EmptyContext.INSTANCE itself, compared
        // by identity.
        if (continuation != null && continuation.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public SuspendContext getContext() {
        return EmptyContext.INSTANCE;
    }
}
