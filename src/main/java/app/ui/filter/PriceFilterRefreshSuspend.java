/*
 * create copies the owner dialog into a fresh instance for a continuation, and invoke builds that
 * copy and runs its body at once with Unit. The body reads the dialog when it runs, so the values
 * passed reflect the dialog's state at that moment.
 */
package app.ui.filter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Pushes filter state into the owner through returnResult. Both branches return Unit without
 * suspending, so each run completes in one call.
 */
public final class PriceFilterRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0 applies the owner's current facets and prices, any other value clears them
    public final int mode;
    /**
     * The dialog that is read from and handed to returnResult; every copy made by create shares
     * it.
     */
    public final FilterDialogFragment $owner;

    public PriceFilterRefreshSuspend(FilterDialogFragment filterDialogFragment, Continuation continuation2, int mode) {
        // Arity 2: the lambda takes one value plus the continuation.
        super(2, continuation2);
        this.mode = mode;
        this.$owner = filterDialogFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Any non-zero mode becomes 1 in the copy, which behaves the same because invokeSuspend
        // treats every non-zero mode alike.
        switch (this.mode) {
            case 0:
                return new PriceFilterRefreshSuspend(this.$owner, continuation2, 0);
            default:
                return new PriceFilterRefreshSuspend(this.$owner, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit and passed only to create; the body itself always
        // starts with Unit.INSTANCE.
        Unit unit = (Unit) object;
        Continuation continuation2 = (Continuation) object2;
        switch (this.mode) {
            case 0:
                return ((PriceFilterRefreshSuspend)this.create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PriceFilterRefreshSuspend)this.create(unit, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the lambda is resumed with a failure result.
                ResultKt.throwOnFailure(object);
                // filterFacets and prices are read now, so later edits to the dialog before this
                // runs are what get returned.
                FilterDialogFragment.Companion.returnResult(this.$owner, (List)this.$owner.filterFacets, this.$owner.prices);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Passing null for both clears the result rather than sending empty values.
                FilterDialogFragment.Companion.returnResult(this.$owner, null, null);
                return Unit.INSTANCE;
            }
        }
    }
}
