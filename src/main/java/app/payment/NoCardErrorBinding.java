package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_include_layout_no_card.xml (an SPay SDK include: no card fits the order);
 * its screen looks the views up and builds it.
 */
public final class NoCardErrorBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView tvChooseAnotherWay;
    public final SPayTextView tvNoCardText;

    public NoCardErrorBinding(ConstraintLayout rootView, SPayTextView tvChooseAnotherWay, SPayTextView tvNoCardText) {
        this.rootView = rootView;
        this.tvChooseAnotherWay = tvChooseAnotherWay;
        this.tvNoCardText = tvNoCardText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
