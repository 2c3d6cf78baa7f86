/*
 * Holds the processing-payment screen's root, its title and message texts and its close button,
 * stored as the caller passes them without lookup or null checks.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_processing_payment.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class SpayLayoutProcessingPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView processingMessage;
    public final SPayTextView processingTitle;
    public final SPayMaterialButton buttonClose;

    /**
     * Message comes before title, both SPayTextViews, so swapping the two compiles but puts each
     * text in the other's place.
     */
    public SpayLayoutProcessingPaymentBinding(ConstraintLayout rootView, SPayTextView processingMessage, SPayTextView processingTitle, SPayMaterialButton buttonClose) {
        this.rootView = rootView;
        this.processingMessage = processingMessage;
        this.processingTitle = processingTitle;
        this.buttonClose = buttonClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
