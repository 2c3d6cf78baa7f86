/*
 * Keeps the state of a suspended AppMessageCheck.produce, an AppMessage among it, and re-enters
 * produce with itself when the coroutine resumes.
 */
package app.data2;

import com.cyroren.pz.valueobject.AppMessage;

// Suspended state of AppMessageCheck.produce.
public final class AppMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AppMessageContinuation(AppMessageCheck viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value lands in resultValue, set before produce runs because produce gets
        // nothing but this object.
        this.resultValue = result;
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public AppMessage appMessage;
    public Object resumeValue;
    public int suspendLabel;
    public final AppMessageCheck owner;

    public Object resultValue;
}
