package app.payment;

public final class FlowCollectContinuation extends fm.c
{
    public Object result;

    public int label;

    public final TransformCollector flow;

    public FlowCollectContinuation(TransformCollector flow, dm.c continuation)
    {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Only the top bit is OR-ed in, so label's low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null,this);
    }
}
