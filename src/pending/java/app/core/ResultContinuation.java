package app.core;

import kotlin.Unit;

public final class ResultContinuation implements dm.c
{
    public dm.c callerContinuation;
    public Object result;
    public Unit unitResult;
    public qn.q_2 owner;


    @Override
    public final dm.h_2 getContext()
    {
        // Always returns the same shared context, whatever the owner.
        return dm.i_2.a;
    }

    /**
     * Resuming calls nothing onward; it only drops the caller link and stores the result.
     */
    @Override
    public final void resumeWith(Object result)
    {
        callerContinuation = null;
        this.result = result;
    }
}
