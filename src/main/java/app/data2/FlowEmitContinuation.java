/*
 * Keeps the state label and latest result for ResourceFilter.emit, and re-enters emit with itself
 * when the awaited call completes.
 */
package app.data2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ResourceFilter#emit}. */
public final class FlowEmitContinuation extends ContinuationImpl {
    public final ResourceFilter owner;
    public Object result;
    public int state;

    public FlowEmitContinuation(ResourceFilter resourceFilter, Continuation continuation) {
        super(continuation);
        this.owner = resourceFilter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the low bits stay, so label 1 becomes Integer.MIN_VALUE + 1,
        // which is -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
