package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_logout.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class CardPaymentModel implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayMaterialButton btnAuth;
    public final SPayMaterialButton btnClose;
    public final SPayTextView tvTitle;

    public CardPaymentModel(ConstraintLayout rootView, SPayMaterialButton btnAuth, SPayMaterialButton btnClose, SPayTextView tvTitle) {
        this.rootView = rootView;
        this.btnAuth = btnAuth;
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
