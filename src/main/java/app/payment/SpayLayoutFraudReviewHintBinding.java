/*
 * Holds the fraud review hint layout's root, its title, message and hyperlink text views and its
 * cancel and confirm buttons; the constructor stores each view as passed, without lookup or null
 * checks, so the caller must find every view first.
 */
package app.payment;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

/**
 * View binding of the fraud review hint screen (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class SpayLayoutFraudReviewHintBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final SPayTextView spayFrhActvHyperlink;
    public final SPayTextView spayFrhActvMessage;
    public final SPayTextView spayFrhActvTitle;
    public final SPayMaterialButton spayFrhMbCancel;
    public final SPayMaterialButton spayFrhMbConfirm;

    /**
     * Three text views and two buttons share types, so arguments out of order compile but bind the
     * wrong views.
     */
    public SpayLayoutFraudReviewHintBinding(LinearLayoutCompat rootView, SPayTextView spayFrhActvHyperlink, SPayTextView spayFrhActvMessage, SPayTextView spayFrhActvTitle, SPayMaterialButton spayFrhMbCancel, SPayMaterialButton spayFrhMbConfirm) {
        this.rootView = rootView;
        this.spayFrhActvHyperlink = spayFrhActvHyperlink;
        this.spayFrhActvMessage = spayFrhActvMessage;
        this.spayFrhActvTitle = spayFrhActvTitle;
        this.spayFrhMbCancel = spayFrhMbCancel;
        this.spayFrhMbConfirm = spayFrhMbConfirm;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
