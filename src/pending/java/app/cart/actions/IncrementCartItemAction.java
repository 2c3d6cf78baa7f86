/*
 * Puts the item held in the fragment's scan state into the cart as a coroutine body. It sets the
 * quantity to one, tags the item BUY, sends it to cartEvents and redraws the cart controls. When
 * the scan state carries no item, nothing happens.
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

/** Coroutine body that puts the shown item in the cart with a quantity of one. */
public final class IncrementCartItemAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Outer instance captured by the generated coroutine helper. */
    public final ScanFragment owner;

    public IncrementCartItemAction(ScanFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IncrementCartItemAction(owner, completion);
    }

    @Override
    public final Object invoke(Object unit, Object completion) {
        // Creates a new instance for the given continuation and runs it immediately with Unit.
        return ((IncrementCartItemAction) create((Unit) unit, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, before the item is changed.
        ResultKt.throwOnFailure(result);
        ScanFragment scanFragment = owner;
        Item item = (Item) ((Resource) scanFragment.sectionViewModel().getScanState().getValue()).getData();
        if (item != null) {
            // Assigns 1 rather than adding, so any earlier count is replaced; for example, 4
            // becomes 1.
            item.setQuantityInCart(1);
            item.setEvent(Item.Event.BUY);
            scanFragment.cartEvents.send(item);
            // The controls are redrawn after the send so that they reflect the new quantity.
            scanFragment.updateCartControls(item);
        }
        return Unit.INSTANCE;
    }
}
