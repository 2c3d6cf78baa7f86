package app.items2;

import app.checkout3.ResourceMapper;

/**
 * Resume frame for ResourceMapper.emit. It holds the resumed result, and emit is re-entered with a
 * null value.
 */
public final class StateEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ResourceMapper source;
    public int labelBits;
    public java.lang.Object result;

    public StateEmitContinuation(ResourceMapper source, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        this.result = p1;
        // mark the continuation as resumed before re-entering emit
        int i2 = labelBits | Integer.MIN_VALUE;
        labelBits = i2;
        return source.emit(null, this);
    }

}
