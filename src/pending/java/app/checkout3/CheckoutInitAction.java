/*
 * A no-argument callback that starts payment on the owning CheckoutFragment.
 */
package app.checkout3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutInitAction implements Function0 {
    public final CheckoutFragment owner;

    public CheckoutInitAction(CheckoutFragment checkoutFragment) {
        this.owner = checkoutFragment;
    }

    @Override
    public final Object invoke() {
        CheckoutFragment.Companion.getClass();
        this.owner.startPayment();
        // Returns Unit.INSTANCE so Kotlin callers see a Unit-returning function.
        return Unit.INSTANCE;
    }
}
