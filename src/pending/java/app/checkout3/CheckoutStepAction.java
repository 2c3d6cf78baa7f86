/*
 * One suspend lambda class holding five checkout-screen reactions, chosen by step: 0 opens the tab
 * fragment, 1 shows the store's ordering alert or else continues checkout, 2 and 3 log pickup or
 * delivery and advance, 4 clears the client form's name and document errors. invoke builds a fresh
 * copy through create and runs invokeSuspend at once with Unit. No branch suspends, so each call
 * returns Unit.INSTANCE directly.
 */
package app.checkout3;

import app.bookmarks.DialogButtonListener;
import app.cart2.ScreenFactory;
import app.checkout.DialogClickAction;

import com.cyroren.pz.R;
import com.cyroren.pz.analytics.CustomEventsKt;
import com.cyroren.pz.valueobject.OrderCheckResponseStore;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import ui.orders.OrdersFragment;

public final class CheckoutStepAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CheckoutFragment owner;
    /**
     * Selects the branch in create, invoke and invokeSuspend; values outside 0 to 3 act as 4.
     */
    public final int step;

    /**
     * Each call builds a new instance with the same owner and step, bound to the given
     * continuation; the input value is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.step) {
            case 0:
                return new CheckoutStepAction(this.owner, continuation, 0);
            case 1:
                return new CheckoutStepAction(this.owner, continuation, 1);
            case 2:
                return new CheckoutStepAction(this.owner, continuation, 2);
            case 3:
                return new CheckoutStepAction(this.owner, continuation, 3);
            default:
                return new CheckoutStepAction(this.owner, continuation, 4);
        }
    }

    /**
     * Passes Unit into invokeSuspend, so throwOnFailure never sees a failure from this path.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.step) {
            case 0:
                return ((CheckoutStepAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ((Boolean) obj).getClass();
                // For step 1 the getClass call above throws NullPointerException on a null
                // Boolean; the flag's value is otherwise ignored.
                return ((CheckoutStepAction) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CheckoutStepAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CheckoutStepAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CheckoutStepAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.step) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result.
                ResultKt.throwOnFailure(obj);
                OrdersFragment.Companion.getClass();
                CheckoutFragment checkoutFragment = this.owner;
                // Example: a certificate checkout passes 1 to newTabFragment, any other passes 0.
                int i = this.owner.certificate ? 1 : 0;
                checkoutFragment.replaceFragment(ScreenFactory.newTabFragment(i), true);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                OrderCheckResponseStore orderCheckResponseStore = this.owner.store;
                String orderingAlertMsg = orderCheckResponseStore != null ? orderCheckResponseStore.getOrderingAlertMsg() : null;
                CheckoutFragment checkoutFragment2 = this.owner;
                // A non-null ordering alert from the store must be confirmed in a dialog first;
                // without a store or an alert, checkout goes straight on.
                if (orderingAlertMsg != null) {
                    // The message is read again from store; OK goes through DialogClickAction
                    // built with the owner and 5, cancel through DialogButtonListener(10).
                    new MaterialAlertDialogBuilder(checkoutFragment2.requireActivity()).setMessage(this.owner.store != null ? this.owner.store.getOrderingAlertMsg() : null).setNegativeButton(R.string.button_cancel, new DialogButtonListener(10)).setPositiveButton(R.string.button_ok, new DialogClickAction(this.owner, 5)).show();
                } else {
                    CheckoutFragment.continueCheckout(checkoutFragment2);
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CustomEventsKt.logEvent("pickup");
                CheckoutFragment.Companion.getClass();
                ClientAdapter clientForm = this.owner.getClientForm();
                // Pickup drops any name and document errors on the client form before moving on.
                clientForm.errorName = null;
                clientForm.errorDocument = null;
                this.owner.goToNextStep();
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CustomEventsKt.logEvent("delivery");
                // Delivery advances without touching the client form errors.
                this.owner.goToNextStep();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                CheckoutFragment.Companion.getClass();
                ClientAdapter clientForm2 = this.owner.getClientForm();
                // Step 4 only clears the two errors and does not advance.
                clientForm2.errorName = null;
                clientForm2.errorDocument = null;
                return Unit.INSTANCE;
        }
    }

    /**
     * The 2 given to super is the lambda's arity, matching Function2.
     */
    public CheckoutStepAction(CheckoutFragment checkoutFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.step = i;
        this.owner = checkoutFragment;
    }
}
