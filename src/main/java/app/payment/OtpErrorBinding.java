/*
 * Holds an OTP error screen's title, subtitle and payment-methods button. The constructor stores
 * each reference once without checks, and getRoot returns the root layout it was given.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_otp_error.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class OtpErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView subtitle;
    public final SPayTextView title;
    public final SPayMaterialButton paymentMethodsButton;

    public OtpErrorBinding(ConstraintLayout rootView, SPayTextView subtitle, SPayTextView title, SPayMaterialButton paymentMethodsButton) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.paymentMethodsButton = paymentMethodsButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
