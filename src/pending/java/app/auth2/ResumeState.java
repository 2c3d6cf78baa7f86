/*
 * Continuation object for the suspending refreshJwtTokenAsync call, holding the resumed value and
 * the state label between suspensions.
 */
package app.auth2;

public final class ResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The function receives this continuation again, reads result and label, and continues
        // from where it suspended.
        return TokenFlowKt.refreshJwtTokenAsync(this);
    }

    public ResumeState(kotlin.coroutines.Continuation continuation) { super(continuation); }
}
