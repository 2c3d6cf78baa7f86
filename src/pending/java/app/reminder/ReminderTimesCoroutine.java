/*
 * Acts on one reminder time picked by its list index. invoke turns the index into an int and
 * builds a fresh instance through create, which stores it in timeIndex, then runs invokeSuspend,
 * which removes the time or opens it for picking.
 */
package app.reminder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import collections.CollectionOpsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.Function2;
import result.ResultKt;

import com.cyroren.pz.valueobject.ReminderTimes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class ReminderTimesCoroutine extends SuspendLambda implements Function2 {

    // 0 removes the time at timeIndex, any other value opens the time picker for it
    public final int action;
    public final ReminderEditFragment fragment;
    public int timeIndex;

    public ReminderTimesCoroutine(ReminderEditFragment reminderEditFragment, Continuation continuation2, int i) {
        super(2, continuation2);
        this.action = i;
        this.fragment = reminderEditFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The action is folded to 0 or 1, which keeps the remove-or-pick choice for any value.
        ReminderTimesCoroutine coroutine = new ReminderTimesCoroutine(this.fragment, continuation2, this.action == 0 ? 0 : 1);
        coroutine.timeIndex = ((Number) obj).intValue();
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        return ((ReminderTimesCoroutine) create(Integer.valueOf(index), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int index = this.timeIndex;
        switch (this.action) {
            case 0: {
                List times = this.fragment.getReminder().getTimes();
                // With no list, nothing is removed and the adapter is not refreshed.
                if (times != null) {
                    // Works on a copy, replaces the reminder's list with it, then refreshes the
                    // adapter; an index outside the list throws IndexOutOfBoundsException from
                    // remove.
                    ArrayList arrayList = CollectionOpsKt.toMutableList((Collection) times);
                    arrayList.remove(index);
                    this.fragment.getReminder().setTimes(arrayList);
                    this.fragment.getTimesAdapter().submitList(this.fragment.getReminder().getTimes(), null);
                }
                return Unit.INSTANCE;
            }
            default: {
                // stored time is in seconds of the day
                int time = ((ReminderTimes) this.fragment.getTimesAdapter().getItem(index)).getTime() / 60;
                int hour = time / 60;
                int minute = time % 60;
                // The object from b_2.x is given the hour, the minute and a d_2 built from the
                // fragment and the index, and it is shown in the child fragment manager with an
                // empty tag.
                com.wdullaer.materialdatetimepicker.time.b_2.x(new androidx.car.app.d_2(this.fragment, index, 3), hour, minute)
                        .show(this.fragment.getChildFragmentManager(), "");
                return Unit.INSTANCE;
            }
        }
    }
}
