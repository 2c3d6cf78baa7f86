/*
 * Keeps the suspended state of ResourceMapper.emit: the collector, the last result and a label.
 * When resumed, it stores the result, flags the label and calls emit again with itself.
 */
package app.factory;

import app.checkout3.ResourceMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MapperEmitContinuation extends ContinuationImpl {

    public final ResourceMapper collector;
    public Object result;
    /**
     * Starts at 0 on the first call; emit reads it to know where to continue.
     */
    public int label;

    public MapperEmitContinuation(ResourceMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the call as a resumption
        this.label |= 0x80000000;
        // The value argument is null here; the resumed call receives its state through this
        // object.
        return this.collector.emit(null, this);
    }
}
