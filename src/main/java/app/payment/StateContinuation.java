package app.payment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl
{
    public int label;
    public Object result;
    public final SuspendResultProvider owner;

    public StateContinuation(SuspendResultProvider owner, ContinuationImpl completion)
    {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit keeps label's low bits before execute is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
