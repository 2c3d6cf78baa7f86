/*
 * Runs one of three fixed UI steps for a ProductFilterFragment as a suspend lambda, chosen by
 * action. Each step finishes without suspending and returns Unit. No argument is kept, so every
 * step depends only on the fragment.
 */
package app.fragment;

import androidx.fragment.app.FragmentActivity;

import app.ui.UiUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* Action 0 hides the keyboard, 1 closes the dialog, 2 updates the view model and closes the dialog. */
public final class FragmentActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance and copied by create; any value other than 0 or 1 runs the step that
     * applies filters.
     */
    public final int action;
    public final ProductFilterFragment fragment;

    public FragmentActionLambda(ProductFilterFragment productFilterFragment, Continuation continuation, int action) {
        super(2, continuation);
        this.action = action;
        this.fragment = productFilterFragment;
    }

    /**
     * Ignores obj, since no step reads an argument, and returns a new instance bound to the
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.action) {
            case 0:
                return new FragmentActionLambda(this.fragment, continuation, 0);
            case 1:
                return new FragmentActionLambda(this.fragment, continuation, 1);
            default:
                return new FragmentActionLambda(this.fragment, continuation, 2);
        }
    }

    /**
     * Each call builds a fresh instance through create before running it.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FragmentActionLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProductFilterFragment productFilterFragment = this.fragment;
        switch (this.action) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failure result; every branch opens with the
                // same check.
                ResultKt.throwOnFailure(obj);
                FragmentActivity activity = productFilterFragment.getActivity();
                // getActivity returns null when the fragment is not attached, and the keyboard
                // step is then skipped.
                if (activity != null) {
                    UiUtils.hideKeyboard(activity);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                productFilterFragment.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Filters are applied before dismiss, so getViewModel is read while the fragment
                // is still attached.
                productFilterFragment.getViewModel().applyFilters(false);
                productFilterFragment.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
