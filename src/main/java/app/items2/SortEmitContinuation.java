package app.items2;

/**
 * Resume frame for ItemsFilterFlow.emit. It holds the resumed result, and emit is re-entered with
 * a null value.
 */
public final class SortEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ItemsFilterFlow collector;
    public int labelBits;
    public java.lang.Object result;

    public SortEmitContinuation(ItemsFilterFlow collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        this.result = p1;
        // mark the continuation as resumed before re-entering emit
        int i2 = labelBits | Integer.MIN_VALUE;
        labelBits = i2;
        return collector.emit(null, this);
    }

}
