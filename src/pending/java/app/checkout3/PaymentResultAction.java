/*
 * Handles a payment result on the checkout screen: it stops the order status loader, then opens
 * the order screen through ScreenFactory.newOrderFragment, passing success only for
 * PaymentResult.Success.
 */
package app.checkout3;

import app.cart2.ScreenFactory;

import com.cyroren.pz.ui.order_make.CheckoutPayment;
import com.cyroren.pz.valueobject.OrderBanner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import spay.sdk.api.PaymentResult;

import app.paystatus.PayStatusFragment;

public final class PaymentResultAction implements Function0 {
    public final CheckoutFragment owner;
    public final CheckoutPayment payment;
    public final PaymentResult result;

    public PaymentResultAction(CheckoutFragment checkoutFragment, CheckoutPayment checkoutPayment, PaymentResult paymentResult) {
        this.owner = checkoutFragment;
        this.payment = checkoutPayment;
        this.result = paymentResult;
    }

    public final Object invoke() {
        OrderStatusSection orderStatus = (OrderStatusSection) this.owner.orderStatusState.getValue();
        // Loading is cleared and the section redrawn before navigating, for every result, even one
        // that then throws.
        orderStatus.loading = false;
        orderStatus.render(null);
        String str = this.payment.getDisplayNumber();
        // The current banner from the checkout view model is passed along to the order screen.
        OrderBanner orderBanner2 = (OrderBanner) this.owner.getCheckoutViewModel().bannerState.getValue();
        PaymentResult paymentResult = this.result;
        if (paymentResult instanceof PaymentResult.Success) {
            PayStatusFragment.Companion.getClass();
            // The second argument is true when a delivery cost is set on the fragment.
            boolean z = this.owner.deliveryCost != null;
            boolean z2 = this.owner.certificate;
            this.owner.openScreen(ScreenFactory.newOrderFragment(true, z, str, z2, orderBanner2));
        } else if (!(paymentResult instanceof PaymentResult.Error) && !(paymentResult instanceof PaymentResult.Processing)) {
            // Error and Processing go to the else branch below; Cancel is handled here the same
            // way, with success false.
            if (paymentResult instanceof PaymentResult.Cancel) {
                PayStatusFragment.Companion.getClass();
                boolean z3 = this.owner.deliveryCost != null;
                boolean z4 = this.owner.certificate;
                this.owner.openScreen(ScreenFactory.newOrderFragment(false, z3, str, z4, orderBanner2));
            } else {
                // Any other PaymentResult subtype ends in NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            // Example: Processing with a delivery cost and no certificate opens
            // newOrderFragment(false, true, number, false, banner).
            PayStatusFragment.Companion.getClass();
            boolean z5 = this.owner.deliveryCost != null;
            boolean z6 = this.owner.certificate;
            this.owner.openScreen(ScreenFactory.newOrderFragment(false, z5, str, z6, orderBanner2));
        }
        return Unit.INSTANCE;
    }
}
