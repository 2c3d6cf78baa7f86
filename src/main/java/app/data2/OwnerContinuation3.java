/*
 * Keeps the state label and latest result for ReminderScheduleTask.produce, re-entering produce
 * with itself when resumed.
 */
package app.data2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of {@link ReminderScheduleTask#produce}. */
public final class OwnerContinuation3 extends ContinuationImpl {
    public final ReminderScheduleTask owner;
    public Object result;
    public int state;

    public OwnerContinuation3(ReminderScheduleTask reminderScheduleTask, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = reminderScheduleTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // produce's return value, a final result or COROUTINE_SUSPENDED, is passed back unchanged.
        return this.owner.produce(this);
    }
}
