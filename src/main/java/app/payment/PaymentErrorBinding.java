/*
 * Holds the views of an error screen for paying with a bound card: a local-session-id text, the
 * title and subtitle, and two buttons, close and pay another way. The constructor stores each
 * reference once without checks, and getRoot returns the root it received.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_pay_binding_error.xml (the SPay SDK's pay-with-binding error screen); its fragment looks the views up and builds it.
 */
public final class PaymentErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView localSessionId;
    public final SPayTextView subtitle;
    public final SPayTextView title;
    public final SPayMaterialButton closeButton;
    public final SPayMaterialButton payOtherButton;

    public PaymentErrorBinding(ConstraintLayout rootView, SPayTextView localSessionId, SPayTextView subtitle, SPayTextView title, SPayMaterialButton closeButton, SPayMaterialButton payOtherButton) {
        this.rootView = rootView;
        this.localSessionId = localSessionId;
        this.subtitle = subtitle;
        this.title = title;
        this.closeButton = closeButton;
        this.payOtherButton = payOtherButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
