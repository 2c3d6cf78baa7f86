/*
 * Holds a suspended ReminderScheduleTask.produce with a HashMap and a second ReminderScheduleTask
 * reference kept over the wait, and re-enters produce with itself on resume.
 */
package app.data2;

import java.util.HashMap;

// Suspended state of ReminderScheduleTask.produce.
public final class RequestParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RequestParamsContinuation(ReminderScheduleTask viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // Label 2 becomes -2147483646, the state number left in the low bits.
        this.suspendLabel |= Integer.MIN_VALUE;
        return owner.produce(this);
    }

    public HashMap paramsMap;
    public ReminderScheduleTask paramsRepository;
    public Object resumeValue;
    public int suspendLabel;
    public final ReminderScheduleTask owner;
}
