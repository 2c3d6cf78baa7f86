/*
 * Keeps the state of a suspended NotificationRepository.registerDeviceToken and re-enters it with
 * itself once a result arrives.
 */
package app.data2;

// Suspended state of NotificationRepository.registerDeviceToken.
public final class ConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConfigContinuation(NotificationRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        // The token argument is null on resume; the flagged label in this object marks the call as
        // a continuation.
        return owner.registerDeviceToken(null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final NotificationRepository owner;
}
