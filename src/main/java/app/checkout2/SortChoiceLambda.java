/*
 * One suspend lambda class serves both choices of OrderCheckSortDialog: variant 0 publishes PRICE,
 * any other variant publishes DISTANCE, and the dialog is then dismissed. create makes a fresh
 * copy with the same dialog, variant and a new completion, and invoke runs that copy at once with
 * Unit.
 */
package app.checkout2;

import com.cyroren.pz.valueobject.OrderCheckSort;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SortChoiceLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects price; every other value selects distance, so 1 and 7 behave the same.
     */
    public final int variant;
    public final OrderCheckSortDialog dialog;

    public SortChoiceLambda(OrderCheckSortDialog dialog, Continuation $completion, int variant) {
        super(2, $completion);
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object $this$create, Continuation completion) {
        // The receiver argument is ignored; only the dialog, variant and completion carry over to
        // the copy.
        switch (variant) {
            case 0:
                return createFirst(completion);
            default:
                return createSecond(completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so a value of any other type throws
        // ClassCastException.
        return ((SortChoiceLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutino_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the body has no suspension point, so it always
        // finishes in this one call.
        ResultKt.throwOnFailure($result);
        OrderCheckSortDialog orderCheckSortDialog = SortChoiceLambda.this.dialog;
        // the first variant sorts by price, the other by distance
        switch (variant) {
            case 0:
                // tryEmit does not suspend, and its boolean return value is discarded.
                orderCheckSortDialog.getSortEvents().tryEmit(OrderCheckSort.PRICE);
                break;
            default:
                orderCheckSortDialog.getSortEvents().tryEmit(OrderCheckSort.DISTANCE);
                break;
        }
        // The dialog is dismissed after the emit, so the choice is published before the dialog
        // goes away.
        orderCheckSortDialog.dismiss();
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    private SortChoiceLambda createFirst(Continuation completion) {
        return new SortChoiceLambda(dialog, completion, 0);
    }

    private SortChoiceLambda createSecond(Continuation completion) {
        return new SortChoiceLambda(dialog, completion, 1);
    }
}
