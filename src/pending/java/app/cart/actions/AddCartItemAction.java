/*
 * Reads the item currently held in the fragment's scan state as a coroutine body. If the item is
 * at its cart limit, it is sent to navigationEvents unchanged. Otherwise its quantity rises by
 * one, it is tagged INC, sent to cartEvents and the cart controls are redrawn.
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

/** Coroutine body that raises the shown item's cart quantity by one unless its limit is reached. */
public final class AddCartItemAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Outer instance captured by the generated coroutine helper. */
    public final ScanFragment owner;

    public AddCartItemAction(ScanFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddCartItemAction(owner, completion);
    }

    @Override
    public final Object invoke(Object unit, Object completion) {
        // Makes a fresh instance bound to the given continuation and runs it at once with Unit, so
        // each call has its own state.
        return ((AddCartItemAction) create((Unit) unit, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before any item is touched.
        ResultKt.throwOnFailure(result);
        ScanFragment scanFragment = owner;
        // Assumes the scan state value is a Resource. A null data field means nothing is shown,
        // and the body then does nothing.
        Item item = (Item) ((Resource) scanFragment.sectionViewModel().getScanState().getValue()).getData();
        if (item != null) {
            // Uses equality: quantity 3 with limit 3 goes to navigationEvents as is, while
            // quantity 2 with limit 3 becomes 3 with event INC.
            if (item.getQuantityInCart() == item.getLimitValue()) {
                scanFragment.navigationEvents.send(item);
            } else {
                item.setEvent(Item.Event.INC);
                item.setQuantityInCart(item.getQuantityInCart() + 1);
                scanFragment.cartEvents.send(item);
                // The controls are redrawn after the send so that they show the updated quantity.
                scanFragment.updateCartControls(item);
            }
        }
        return Unit.INSTANCE;
    }
}
