/*
 * Reads the item held in the fragment's scan state as a coroutine body and lowers its cart
 * quantity by one. The new count selects the event: REMOVE when it reaches zero, DEC otherwise.
 * The item is then sent to cartEvents and the cart controls are redrawn.
 */
package app.cart.actions;

import com.cyroren.pz.valueobject.Item;
import com.cyroren.pz.valueobject.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that lowers the shown item's cart quantity by one. */
public final class DecrementCartItemAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Outer instance captured by the generated coroutine helper. */
    public final ScanFragment owner;

    public DecrementCartItemAction(ScanFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DecrementCartItemAction(owner, completion);
    }

    @Override
    public final Object invoke(Object unit, Object completion) {
        // Creates a new instance for the given continuation and runs it straight away with Unit.
        return ((DecrementCartItemAction) create((Unit) unit, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the quantity changes.
        ResultKt.throwOnFailure(result);
        ScanFragment scanFragment = owner;
        Item item = (Item) ((Resource) scanFragment.sectionViewModel().getScanState().getValue()).getData();
        if (item != null) {
            // The quantity is reduced before the check, so the event follows the new value: 1
            // becomes 0 with REMOVE, and 3 becomes 2 with DEC.
            item.setQuantityInCart(item.getQuantityInCart() - 1);
            if (item.getQuantityInCart() == 0) {
                item.setEvent(Item.Event.REMOVE);
            } else {
                item.setEvent(Item.Event.DEC);
            }
            // Both outcomes go through the same cartEvents send and control refresh, so a removal
            // is reported like any other change.
            scanFragment.cartEvents.send(item);
            scanFragment.updateCartControls(item);
        }
        return Unit.INSTANCE;
    }
}
