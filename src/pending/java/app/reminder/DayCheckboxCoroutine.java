/*
 * Keeps four day checkboxes mutually exclusive: when one becomes checked, invokeSuspend unchecks
 * the other three. invoke builds a fresh instance through create, which stores the new checked
 * state in enabled. The action fixed at construction says which checkbox the instance answers for:
 * 0 for visibleCheck, 1 for alternativeCheck, 2 for optionCheck and anything else for
 * enabledCheck.
 */
package app.reminder;

import app.binding2.FormScrollBinding;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;

public final class DayCheckboxCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Which checkbox was checked; the other three get unchecked
    public final int action;
    /**
     * When false nothing changes, so unchecking a box never touches the others.
     */
    public boolean enabled;
    public final FormScrollBinding binding;

    public DayCheckboxCoroutine(FormScrollBinding formScrollBinding, Continuation continuation, int i) {
        super(2, continuation);
        this.action = i;
        this.binding = formScrollBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Values outside 0 to 2 become 3, which still lands in the default branch.
        int next = this.action == 0 || this.action == 1 || this.action == 2 ? this.action : 3;
        DayCheckboxCoroutine coroutine = new DayCheckboxCoroutine(this.binding, continuation, next);
        // Unboxes the argument, so a null value throws NullPointerException.
        coroutine.enabled = (Boolean) obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DayCheckboxCoroutine) create((Boolean) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        switch (this.action) {
            case 0:
                if (this.enabled) {
                    binding.alternativeCheck.setChecked(false);
                    binding.optionCheck.setChecked(false);
                    binding.enabledCheck.setChecked(false);
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    binding.visibleCheck.setChecked(false);
                    binding.optionCheck.setChecked(false);
                    binding.enabledCheck.setChecked(false);
                }
                return Unit.INSTANCE;
            case 2:
                if (this.enabled) {
                    binding.visibleCheck.setChecked(false);
                    binding.alternativeCheck.setChecked(false);
                    binding.enabledCheck.setChecked(false);
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    binding.visibleCheck.setChecked(false);
                    binding.alternativeCheck.setChecked(false);
                    binding.optionCheck.setChecked(false);
                }
                return Unit.INSTANCE;
        }
    }
}
