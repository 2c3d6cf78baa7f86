/*
 * Holds the helpers screen's root, merchant-name and order-amount texts, cancel button, user-data
 * view and two lists; the constructor stores each as passed, without lookup or null checks, and
 * getRoot returns the root given first.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import spay.sdk.view.SpayUserDataCompositeView;

/**
 * View binding of spay_layout_heplers.xml (the SPay SDK's helpers screen); SpayHelpersFragment looks the views up and builds it.
 */
public final class SpayLayoutHeplersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView spaySlhActvMerchantName;
    public final SPayTextView spaySlhActvOrderAmount;
    public final SPayMaterialButton spaySlhMbCancel;
    /**
     * Two separate RecyclerViews, helpers and hint helpers; each shows nothing until it is given
     * its own adapter and layout manager.
     */
    public final RecyclerView spaySlhRvHelpers;
    public final RecyclerView spaySlhRvHintHelper;
    public final SpayUserDataCompositeView spaySlhSudcvUserData;

    /**
     * The two text views and the two RecyclerViews each share a type, so swapped arguments compile
     * but bind the wrong views.
     */
    public SpayLayoutHeplersBinding(ConstraintLayout rootView, SPayTextView spaySlhActvMerchantName, SPayTextView spaySlhActvOrderAmount,
            SPayMaterialButton spaySlhMbCancel, RecyclerView spaySlhRvHelpers, RecyclerView spaySlhRvHintHelper,
            SpayUserDataCompositeView spaySlhSudcvUserData) {
        this.rootView = rootView;
        this.spaySlhActvMerchantName = spaySlhActvMerchantName;
        this.spaySlhActvOrderAmount = spaySlhActvOrderAmount;
        this.spaySlhMbCancel = spaySlhMbCancel;
        this.spaySlhRvHelpers = spaySlhRvHelpers;
        this.spaySlhRvHintHelper = spaySlhRvHintHelper;
        this.spaySlhSudcvUserData = spaySlhSudcvUserData;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
