package app.data2;

// Suspended state of SessionRepository.removeNotification.
public final class StoreLookupContinuation extends fm.c {
    public StoreLookupContinuation(SessionRepository viewModel, fm.c completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Setting the sign bit marks this call as a resume of the suspended removeNotification,
        // not a new call.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.removeNotification(null, null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final SessionRepository owner;

}
