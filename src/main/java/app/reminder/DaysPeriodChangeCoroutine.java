/*
 * Reacts to a new days-period value by rebinding the period section of the reminder form. Each
 * invoke call builds a fresh instance through create, which stores the value in daysPeriod, and
 * then runs invokeSuspend on it. invokeSuspend hands the fragment, the value and the binding to
 * ReminderPeriodViews.bindDaysPeriod.
 */
package app.reminder;

import com.cyroren.pz.valueobject.ItemReminder;

import app.binding2.FormScrollBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class DaysPeriodChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create on the new instance; an instance built by the constructor alone leaves it
     * null.
     */
    public Object daysPeriod;

    public final ReminderEditFragment fragment;
    public final FormScrollBinding binding;

    public DaysPeriodChangeCoroutine(ReminderEditFragment fragment, FormScrollBinding binding, Continuation continuation2) {
        super(2, continuation2);

        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        DaysPeriodChangeCoroutine c = new DaysPeriodChangeCoroutine(this.fragment, this.binding, continuation2);
        c.daysPeriod = obj;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a DaysPeriod throws ClassCastException here, before any
        // view is touched.
        return ((DaysPeriodChangeCoroutine) create((ItemReminder.DaysPeriod) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ItemReminder.DaysPeriod period = (ItemReminder.DaysPeriod) daysPeriod;

        ReminderPeriodViews.INSTANCE.bindDaysPeriod(this.fragment, period, this.binding);

        return Unit.INSTANCE;
    }
}
