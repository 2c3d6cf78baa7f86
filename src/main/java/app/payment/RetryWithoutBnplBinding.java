/*
 * Holds a screen's title and subtitle and its leave and pay buttons. The constructor stores all
 * five references once, without null checks, and getRoot returns the root layout it was handed, so
 * that root is the view a host attaches.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_retry_without_bnpl.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class RetryWithoutBnplBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView subtitleView;
    public final SPayTextView titleView;
    public final SPayMaterialButton leaveButton;
    public final SPayMaterialButton payButton;

    public RetryWithoutBnplBinding(ConstraintLayout rootView, SPayTextView subtitleView, SPayTextView titleView, SPayMaterialButton leaveButton, SPayMaterialButton payButton) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.leaveButton = leaveButton;
        this.payButton = payButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
