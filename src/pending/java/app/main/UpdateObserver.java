/*
 * Two coroutine bodies tied to an AppUpdateDialogFragment: kind 0 only dismisses the dialog, while
 * any other kind first passes Unit to the fragment's updateEvents object through its a method and
 * then dismisses. create and invoke each build a new instance with the same dialog and kind, and
 * invoke runs it at once with Unit as the resume value. Neither body suspends, so a call ends with
 * Unit or an exception.
 */
package app.main;

import app.session.k1_2;
import kotlin.Unit;

public final class UpdateObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 only dismisses; every other value also signals updateEvents first, and create folds
     * non-zero values into 1.
     */
    public final int kind;
    public final AppUpdateDialogFragment dialog;

    public UpdateObserver(AppUpdateDialogFragment appUpdateDialogFragment, kotlin.coroutines.Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.dialog = appUpdateDialogFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        switch (this.kind) {
            case 0:
                return new UpdateObserver(this.dialog, continuation2, 0);
            default:
                return new UpdateObserver(this.dialog, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) obj2;
        switch (i) {
            case 0:
                // The first argument is not used; only the continuation is passed on to the new
                // instance.
                return ((UpdateObserver) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((UpdateObserver) create(obj, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        AppUpdateDialogFragment appUpdateDialogFragment = this.dialog;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if resumed with a failure, before the dialog is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                appUpdateDialogFragment.dismiss();
                return Unit.INSTANCE;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The event object is read from the fragment before dismiss, and Unit is sent to
                // it first; the dismissal follows in the same step.
                k1_2 updateEvents = appUpdateDialogFragment.updateEvents;
                Unit unit = Unit.INSTANCE;
                updateEvents.a(unit);
                appUpdateDialogFragment.dismiss();
                return unit;
        }
    }
}
