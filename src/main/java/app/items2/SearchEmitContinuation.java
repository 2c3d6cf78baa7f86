/*
 * Continuation that lets ItemsFilterFlow.emit resume after suspending. It records the result,
 * marks itself resumed and re-enters emit with itself as the continuation.
 */
package app.items2;

public final class SearchEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ItemsFilterFlow collector;
    /**
     * The sign bit is the resumed marker; ORing keeps any lower bits intact.
     */
    public int labelBits;
    public java.lang.Object result;

    public SearchEmitContinuation(ItemsFilterFlow collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering emit
        labelBits |= 0x80000000;
        // 0x80000000 above is the same bit as Integer.MIN_VALUE, so this matches the other
        // continuations exactly.
        return collector.emit(null, this);
    }
}
