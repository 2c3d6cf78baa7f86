package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_rv_item_hint_helper.xml (the SPay SDK's hint row); HintHelperAdapter looks the views up and builds it.
 */
public final class SpayRvItemHintHelperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView closeButton;
    public final SPayTextView hintText;

    public SpayRvItemHintHelperBinding(ConstraintLayout rootView, AppCompatImageView closeButton, SPayTextView hintText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.hintText = hintText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
