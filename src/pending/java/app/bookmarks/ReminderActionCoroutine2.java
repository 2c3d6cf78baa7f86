/*
 * A suspend lambda over a Unit event with four behaviours chosen by variant, each sending the
 * target's state sink to a new screen. Variants 0 and 2 open the reminder editor, and 1 and 3 open
 * ReminderAddSearchFragment. Only 0 and 1 record an analytics click first. create makes a fresh
 * instance with the same target and variant and drops its value argument, and invokeSuspend
 * finishes without suspending.
 */
package app.bookmarks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.reminder.ReminderEditFragment;
import app.about.ReminderAddSearchFragment;
import app.ui.shell.StateSink;
import app.ui4.UiElement;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.cyroren.pz.analytics.AnUtils;
import kotlin.coroutines.Continuation;
import chat.ChatLogger;
import kotlin.Unit;
import functions.Function2;
import results.ResultKt;

public final class ReminderActionCoroutine2 extends SuspendLambda implements Function2 {
    public final int variant;
    /**
     * Read as a StateSink in invokeSuspend; every branch navigates through it.
     */
    public final AppContext target;

    public ReminderActionCoroutine2(AppContext appContext, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ReminderActionCoroutine2(this.target, continuation, 0);
            case 1:
                return new ReminderActionCoroutine2(this.target, continuation, 1);
            case 2:
                return new ReminderActionCoroutine2(this.target, continuation, 2);
            default:
                return new ReminderActionCoroutine2(this.target, continuation, 3);
        }
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj must be a Unit or null, or the cast throws; Unit as the resume value lets
                // throwOnFailure pass.
                return ((ReminderActionCoroutine2) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ReminderActionCoroutine2) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ReminderActionCoroutine2) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReminderActionCoroutine2) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        StateSink stateSink = this.target;
        switch (this.variant) {
            case 0:
                // A failure given as the resume value is rethrown before any tracking or
                // navigation.
                ResultKt.throwOnFailure(obj);
                AnUtils anUtils = AnUtils.instance;
                anUtils.getClass();
                // The click is tracked before navigation, so it is logged even if building the
                // screen fails.
                AnUtils.trackEvent(UiElement.addReminderClick);
                ReminderEditFragment.Companion.getClass();
                stateSink.navigateTo(ChatLogger.createReminderEditFragment(0, null));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                AnUtils anUtils2 = AnUtils.instance;
                anUtils2.getClass();
                AnUtils.trackEvent(UiElement.addItemReminderClick);
                ReminderAddSearchFragment.log.getClass();
                stateSink.navigateTo(new ReminderAddSearchFragment());
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                ReminderEditFragment.Companion.getClass();
                // Same screen as variant 0, but with no analytics event.
                stateSink.navigateTo(ChatLogger.createReminderEditFragment(0, null));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ReminderAddSearchFragment.log.getClass();
                // Same screen as variant 1, but with no analytics event.
                stateSink.navigateTo(new ReminderAddSearchFragment());
                return Unit.INSTANCE;
        }
    }
}
