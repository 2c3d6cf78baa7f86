/*
 * A suspend lambda that forwards a Unit event from the items reminder screen into one of two event
 * channels of the fragment's reminder view model. Variant 0 records an analytics event and sends
 * to actionEvents, while any other value sends to secondaryActionEvents with no tracking. create
 * copies fragment and variant into a fresh instance and keeps the incoming value in argument,
 * which invokeSuspend then sends on.
 */
package app.bookmarks;

import app.ui4.UiElement;
import com.cyroren.pz.analytics.AnUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import functions.Function2;
import results.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReminderRefreshCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * Holds the value passed to create and becomes the element sent to the channel.
     */
    public Object argument;
    public final ItemsReminderFragment fragment;

    /**
     * i selects the channel; the 2 passed to super is the arity, the value plus the continuation.
     */
    public ReminderRefreshCoroutine(ItemsReminderFragment itemsReminderFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.fragment = itemsReminderFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ReminderRefreshCoroutine reminderRefreshCoroutine = new ReminderRefreshCoroutine(this.fragment, continuation, 0);
                reminderRefreshCoroutine.argument = obj;
                return reminderRefreshCoroutine;
            default:
                ReminderRefreshCoroutine reminderRefreshCoroutine2 = new ReminderRefreshCoroutine(this.fragment, continuation, 1);
                reminderRefreshCoroutine2.argument = obj;
                return reminderRefreshCoroutine2;
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Passing Unit as the resume value lets throwOnFailure pass, since it throws only
                // for a failure result.
                return ((ReminderRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReminderRefreshCoroutine) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The view model is looked up through the fragment on each event, not when the lambda is
        // built.
        ItemsReminderFragment itemsReminderFragment = this.fragment;
        switch (this.variant) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // argument is cast to Unit, so a value of any other type throws here.
                Unit unit = (Unit) this.argument;
                AnUtils anUtils = AnUtils.instance;
                anUtils.getClass();
                // Tracked before the send, so the event is logged even if sending fails.
                AnUtils.trackEvent(UiElement.itemRemindersAction);
                OrderItemDialog orderItemDialog = ItemsReminderFragment.companion;
                itemsReminderFragment.getReminderViewModel().actionEvents.send(unit);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Unit unit2 = (Unit) this.argument;
                OrderItemDialog orderItemDialog2 = ItemsReminderFragment.companion;
                // The secondary path skips analytics and only sends.
                itemsReminderFragment.getReminderViewModel().secondaryActionEvents.send(unit2);
                return Unit.INSTANCE;
        }
    }
}
