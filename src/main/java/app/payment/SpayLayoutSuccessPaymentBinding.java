/*
 * Holds the payment-success screen's root, its local-session-id, order-sum and shop-name texts,
 * its bonus view and its close controls, stored as passed without lookup or null checks.
 */
package app.payment;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;
import spay.sdk.view.SpayBonusOverallCompositeView;

/**
 * View binding of spay_layout_success_payment.xml (the SPay SDK's payment-success screen); its fragment looks the views up and builds it.
 */
public final class SpayLayoutSuccessPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView sPayCardLocalSessionId;
    public final SPayTextView sPayCardOrderSum;
    public final SPayTextView sPayCardShopName;
    public final SpayBonusOverallCompositeView sbocvBonus;
    /**
     * Close is held as two separate views, a text view and a CardView; neither is derived from the
     * other here.
     */
    public final SPayTextView tvClose;
    public final CardView cvBtnClose;

    /**
     * Four SPayTextView parameters sit among the others, so arguments out of order compile yet
     * bind the wrong text.
     */
    public SpayLayoutSuccessPaymentBinding(ConstraintLayout rootView, SPayTextView sPayCardLocalSessionId, SPayTextView sPayCardOrderSum, SPayTextView sPayCardShopName, SpayBonusOverallCompositeView sbocvBonus, SPayTextView tvClose, CardView cvBtnClose) {
        this.rootView = rootView;
        this.sPayCardLocalSessionId = sPayCardLocalSessionId;
        this.sPayCardOrderSum = sPayCardOrderSum;
        this.sPayCardShopName = sPayCardShopName;
        this.sbocvBonus = sbocvBonus;
        this.tvClose = tvClose;
        this.cvBtnClose = cvBtnClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
