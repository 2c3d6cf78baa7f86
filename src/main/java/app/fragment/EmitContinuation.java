/*
 * Keeps the suspended state for ResourceMapper.emit. When resumed, it stores the result, marks the
 * label, and calls emit again with itself.
 */
package app.fragment;

import app.checkout3.ResourceMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final ResourceMapper collector;
    public int label;

    public EmitContinuation(ResourceMapper resourceMapper, Continuation continuation) {
        super(continuation);
        this.collector = resourceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this emit call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
