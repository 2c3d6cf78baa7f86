/*
 * Resume state for LocationRepository.load. invokeSuspend keeps the resumed value in result, flags
 * label with its sign bit and calls load(null, this), so load continues from its saved step
 * instead of starting again.
 */
package app.data2;

/**
 * Continuation of a suspending {@link LocationRepository} call.
 */
public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    // lifted locals / temp state
    public Object previousValue;
    public LocationRepository cachedValue;

    public final LocationRepository repository;

    public SuspendCallContinuation(LocationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
