/*
 * Suspend lambdas for reminder actions, with three kinds sharing one class. Kinds 0 and 1 take a
 * timestamp, read the reminder's id and schedule time, and launch a ReminderPageCollector on a
 * view model's scope. Kind 0 uses the schedule view model of a ScheduleReminderFragment, and kind
 * 1 uses the main view model of a NavigationActivity. Kind 2 takes a reminder and shows a
 * SkipTimeDialog for it. It also launches a SwitchFlow over the dialog's event flow, paired with a
 * kind 1 instance for the same activity and reminder, on the activity's lifecycle scope. invoke
 * always goes through create, which copies the fixed fields into a new instance and fills in the
 * per-call argument before the body runs.
 */
package app.bookmarks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.checkout.SwitchFlow;
import app.main.MainViewModel;
import app.session.Flow;
import app.session.FlowKt;
import app.session.ReadOnlyFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.cyroren.pz.ui.navigation.NavigationActivity;
import com.cyroren.pz.valueobject.Reminder;

import concurrency.CoroutineLauncher;

import coroutines.Continuation2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.Function2;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import results.ResultKt;

public final class ReminderActionCoroutine extends SuspendLambda implements Function2
{
    /**
     * For kinds 0 and 1 this is the per-call argument, set by create from the Number passed in.
     * For kind 2 it comes from the constructor and is copied into every created instance.
     */
    public long timestamp;
    /**
     * Holds the Reminder for kinds 0 and 1 and the NavigationActivity for kind 2, so its role
     * swaps with target between the two constructors.
     */
    public final Object payload;
    /**
     * Holds the fragment or activity for kinds 0 and 1. For kind 2 it starts unset, and create
     * fills it with the reminder passed to invoke.
     */
    public Object target;
    public final int kind;

    @Override
    public Continuation2 create(Object extra, Continuation2 continuation) {
        switch (kind) {
	    case 0: ReminderActionCoroutine coroutine = new ReminderActionCoroutine((ScheduleReminderFragment) target, (Reminder) payload, continuation, 0);
                    // Reading through Number.longValue accepts any boxed numeric type, such as
                    // Integer or Long.
                    coroutine.timestamp = ((Number) extra).longValue();
                    return coroutine;
	    case 1: ReminderActionCoroutine coroutine2 = new ReminderActionCoroutine((NavigationActivity) target, (Reminder) payload, continuation, 1);
                    coroutine2.timestamp = ((Number) extra).longValue();
                    return coroutine2;
	    // Kind 2 keeps its timestamp and activity and receives the reminder per call, the reverse
	    // of kinds 0 and 1.
	    default: ReminderActionCoroutine coroutine3 = new ReminderActionCoroutine(timestamp, (NavigationActivity) payload, continuation);
                    coroutine3.target = extra;
                    return coroutine3;
	}
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
	    case 0: long seconds = ((Number) first).longValue();
                    Continuation2 continuation = (Continuation2) second;
                    return ((ReminderActionCoroutine) create(seconds, continuation)).invokeSuspend(Unit.INSTANCE);
	    case 1: long seconds2 = ((Number) first).longValue();
                    Continuation2 continuation2 = (Continuation2) second;
                    return ((ReminderActionCoroutine) create(seconds2, continuation2)).invokeSuspend(Unit.INSTANCE);
	    // A first argument that is not a Reminder fails this cast before create runs.
	    default: Reminder reminder = (Reminder) first;
                    ReminderActionCoroutine coroutine = (ReminderActionCoroutine) create(reminder, (Continuation2) second);
                    return coroutine.invokeSuspend(Unit.INSTANCE);
	}
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object payload2 = payload;
        switch (kind) {
	    case 0: CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(result);
                    long ts = timestamp;
                    ScheduleReminderFragment fragment = (ScheduleReminderFragment) target;
                    ReminderViewModel viewModel = fragment.getScheduleViewModel();
                    Reminder reminder = (Reminder) payload2;
                    long itemId = reminder.getReminder().getId();
                    long timeOffset = reminder.getScheduleTime();
                    // Calling getClass makes a null view model fail here with a
                    // NullPointerException before anything is launched.
                    viewModel.getClass();
                    // The launch is not awaited, so the body returns Unit right after starting it.
                    // The work runs in the view model's scope and is cancelled when that view
                    // model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new ReminderPageCollector(viewModel, itemId, timeOffset, ts, null, 0), 3);
                    return Unit.INSTANCE;
	    case 1: CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(result);
                    long ts2 = timestamp;
                    NavigationActivity activity = (NavigationActivity) target;
                    KProperty[] props = NavigationActivity.bindingProperties;
                    MainViewModel viewModel2 = activity.getViewModel();
                    Reminder reminder2 = (Reminder) payload2;
                    long itemId2 = reminder2.getReminder().getId();
                    long timeOffset2 = reminder2.getScheduleTime();
                    viewModel2.getClass();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null,
                            new ReminderPageCollector(viewModel2, itemId2, timeOffset2, ts2, null, 1), 3);
                    return Unit.INSTANCE;
	    default: CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED; ResultKt.throwOnFailure(result);
                    Reminder reminder3 = (Reminder) target;
                    long ts3 = timestamp;
                    NavigationActivity activity2 = (NavigationActivity) payload2;
                    // The dialog is built from the reminder delivered through create and the
                    // timestamp fixed at construction.
                    SkipTimeDialog dialog = new SkipTimeDialog(reminder3, ts3);
                    Flow flow = new ReadOnlyFlow(dialog.eventFlow);
                    FragmentActivity owner = activity2;
                    // The kind 1 instance has no continuation and is bound to the same activity
                    // and reminder; its timestamp arrives later through create.
                    ReminderActionCoroutine collector = new ReminderActionCoroutine(owner, reminder3, null, 1);
                    // The activity's lifecycle scope bounds the collection, so it stops when that
                    // scope is cancelled.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(owner);
                    Flow transformed = new SwitchFlow(flow, collector, 3);
                    // Collection is started before the dialog is shown.
                    FlowKt.launchIn(transformed, scope);
                    // The tag lets the fragment manager find this dialog later.
                    dialog.show(activity2.getSupportFragmentManager(), "SkipTimeChooseDialog");
                    return Unit.INSTANCE;
	}
    }

    /**
     * Kind 2 constructor; target stays null until create sets it.
     */
    public ReminderActionCoroutine(long timestamp, NavigationActivity activity, Continuation2 continuation) {
        super(2, continuation);
        this.kind = 2;
        this.timestamp = timestamp;
        this.payload = activity;
    }

    /**
     * Constructor used for kinds 0 and 1; timestamp stays zero until create sets it.
     */
    public ReminderActionCoroutine(Object target, Reminder reminder, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.payload = reminder;
    }
}
