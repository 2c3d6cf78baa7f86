/*
 * Holds a single-helper row's root, image, title and subtitle views and a second ConstraintLayout,
 * all exactly as the caller passes them, with no lookup or null checks.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_rv_item_single_helper.xml (the SPay SDK's single-helper row); SingleHelperInflater looks the views up and builds it.
 */
public final class SingleHelperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView image;
    public final SPayTextView subtitle;
    public final SPayTextView title;
    public final ConstraintLayout spaySrishClRoot;

    /**
     * Subtitle comes before title and both are SPayTextViews, so swapping them still compiles but
     * binds the wrong text.
     */
    public SingleHelperBinding(ConstraintLayout rootView, AppCompatImageView image, SPayTextView subtitle, SPayTextView title, ConstraintLayout spaySrishClRoot) {
        this.rootView = rootView;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
        this.spaySrishClRoot = spaySrishClRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
