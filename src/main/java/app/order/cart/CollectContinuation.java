/*
 * Holds the resume value and state label for a suspended ResourceMapper.emit call, and re-enters
 * emit when resumed.
 */
package app.order.cart;

import app.checkout3.ResourceMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResourceMapper collector;

    public CollectContinuation(ResourceMapper resourceMapper, Continuation continuation) {
        super(continuation);
        this.collector = resourceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set without disturbing the lower bits; emit is then called with a null
        // value and this object, which carries result and label.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
