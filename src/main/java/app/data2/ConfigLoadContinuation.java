/*
 * Keeps the state of NotificationRepository's token-sending call while it is suspended and calls
 * that method again with itself on resume.
 */
package app.data2;

// Suspended state of NotificationRepository.sendYandexToken.
public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConfigLoadContinuation(NotificationRepository viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // OR leaves an already set sign bit alone: label 2 becomes -2147483646 and stays so if
        // flagged again.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.sendYandexToken(null, this);
    }

    public Object resumeValue;
    public int suspendLabel;
    public final NotificationRepository owner;
}
