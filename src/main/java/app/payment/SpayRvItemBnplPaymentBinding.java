package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_rv_item_bnpl_payment.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class SpayRvItemBnplPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView amount;
    public final SPayTextView amountBnplTotal;

    public SpayRvItemBnplPaymentBinding(ConstraintLayout rootView, SPayTextView amount, SPayTextView amountBnplTotal) {
        this.rootView = rootView;
        this.amount = amount;
        this.amountBnplTotal = amountBnplTotal;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
