/*
 * Holds the state of a suspended SessionRepository.removeNotification and calls it again with
 * itself on resume.
 */
package app.data2;

// Suspended state of SessionRepository.removeNotification.
public final class StoreLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public StoreLookupContinuation(SessionRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // Both leading arguments are null; only this object, with its flagged label, carries the
        // call's state.
        return owner.removeNotification(null, null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final SessionRepository owner;

}
