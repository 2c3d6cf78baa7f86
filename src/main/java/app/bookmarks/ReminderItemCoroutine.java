/*
 * A Kotlin suspend lambda over an ItemReminder with three behaviours chosen by variant: 0 opens
 * the item's info screen, 1 opens the reminder editor for it, and any other value asks for
 * confirmation before removing the reminder. Each invoke goes through create, which builds a fresh
 * instance with the same target and variant and stores the value in argument. invokeSuspend then
 * runs to the end without suspending and returns Unit. Every branch acts on the
 * ItemsReminderFragment in target, and the last needs it attached because requireContext throws
 * otherwise.
 */
package app.bookmarks;

import app.cart2.ScreenFactory;
import app.reminder.ReminderEditFragment;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.cyroren.pz.R;
import com.cyroren.pz.valueobject.ItemReminder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ReminderItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Set by create to the lambda's first parameter and read back as an ItemReminder in
     * invokeSuspend.
     */
    public Object argument;
    public final ItemsReminderFragment target;

    /**
     * i selects the behaviour; the 2 passed to super is the lambda's arity, the value plus the
     * continuation.
     */
    public ReminderItemCoroutine(ItemsReminderFragment appContext, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.target = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ReminderItemCoroutine reminderItemCoroutine = new ReminderItemCoroutine(this.target, continuation, 0);
                reminderItemCoroutine.argument = obj;
                return reminderItemCoroutine;
            case 1:
                ReminderItemCoroutine reminderItemCoroutine2 = new ReminderItemCoroutine(this.target, continuation, 1);
                reminderItemCoroutine2.argument = obj;
                return reminderItemCoroutine2;
            default:
                ReminderItemCoroutine reminderItemCoroutine3 = new ReminderItemCoroutine(this.target, continuation, 2);
                reminderItemCoroutine3.argument = obj;
                return reminderItemCoroutine3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj must be an ItemReminder or the cast throws; Unit is passed as the resume
                // value, so throwOnFailure lets it through.
                return ((ReminderItemCoroutine) create((ItemReminder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ReminderItemCoroutine) create((ItemReminder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ReminderItemCoroutine) create((ItemReminder) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ItemsReminderFragment appContext = this.target;
        switch (this.variant) {
            case 0:
                // Rethrows if the resume value holds a failure, before the reminder is touched.
                ResultKt.throwOnFailure(obj);
                ItemReminder itemReminder = (ItemReminder) this.argument;
                Number itemId = itemReminder.getItemId();
                // A reminder with no item id is skipped quietly and still returns Unit; longValue
                // narrows any Number type to long.
                if (itemId != null) {
                    String name = itemReminder.getName();
                    appContext.navigate(ScreenFactory.newInfoFragment(itemId.longValue(), name, true));
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                ItemReminder itemReminder2 = (ItemReminder) this.argument;
                ReminderEditFragment.Companion.getClass();
                appContext.navigate(ReminderEditFragment.newInstance(1, itemReminder2));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                ItemReminder itemReminder3 = (ItemReminder) this.argument;
                // The reminder is captured by the positive button's lambda, so removal happens
                // only when the user confirms; a new dialog is built and shown on each call.
                new MaterialAlertDialogBuilder(appContext.requireContext(), R.style.DialogTheme).setMessage(appContext.getString(R.string.text_remove_reminder_item)).setPositiveButton(R.string.button_yes, (dialog, which) -> appContext.removeReminder(itemReminder3)).setNegativeButton(R.string.button_no, new DialogButtonListener(10)).create().show();
                return Unit.INSTANCE;
        }
    }
}
