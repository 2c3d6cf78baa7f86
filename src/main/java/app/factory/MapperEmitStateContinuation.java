/*
 * Stores what ResourceMapper.emit needs to resume after a suspension: the collector, the resumed
 * result and a label. Resuming stores the result, sets the label's sign bit and re-enters emit.
 */
package app.factory;

import app.checkout3.ResourceMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MapperEmitStateContinuation extends ContinuationImpl {
    public final ResourceMapper collector;
    public Object result;
    /**
     * Integer.MIN_VALUE is 0x80000000, the sign bit alone, so OR-ing it keeps the lower bits
     * intact.
     */
    public int label;

    public MapperEmitStateContinuation(ResourceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and this object as the continuation.
        return this.collector.emit(null, this);
    }
}
