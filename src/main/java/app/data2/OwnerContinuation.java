/*
 * Keeps the state label, latest result and a cachedOwner slot for AuthCommand.produce, and calls
 * produce again with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link AuthCommand#produce}. */
public final class OwnerContinuation extends ContinuationImpl {
    public AuthCommand cachedOwner;
    public final AuthCommand owner;
    public Object result;
    public int state;

    public OwnerContinuation(AuthCommand authCommand, ContinuationImpl continuationImpl) {
        // The caller's continuation becomes the completion that receives produce's final result.
        super(continuationImpl);
        this.owner = authCommand;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
