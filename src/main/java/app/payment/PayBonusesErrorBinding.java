/*
 * Holds a bonus-payment error screen's title and subtitle and two buttons, one to payment methods
 * and one to try again. The constructor stores all five references once, unchecked, and getRoot
 * returns the root layout it received.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_pay_bonuses_error.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class PayBonusesErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView subtitle;
    public final SPayTextView title;
    public final SPayMaterialButton toPaymentMethodsButton;
    public final SPayMaterialButton tryAgainButton;

    public PayBonusesErrorBinding(ConstraintLayout rootView, SPayTextView subtitle, SPayTextView title, SPayMaterialButton toPaymentMethodsButton, SPayMaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.toPaymentMethodsButton = toPaymentMethodsButton;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
