/*
 * Despite its name, this class is a view binding that holds the no-matching-cards screen's views
 * as public fields. The constructor stores each reference as given, and getRoot returns the root
 * ConstraintLayout.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the no-matching-cards screen (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class FragmentObserver implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView imageView;
    /**
     * LifecycleCollector's kind 5 calls setText on contentText and headerText with the state's
     * content and header. It does this each time the state flow emits while the screen is active.
     */
    public final SPayTextView contentText;
    public final SPayTextView headerText;
    public final SPayMaterialButton cancelButton;
    public final SPayMaterialButton issueCardButton;

    public FragmentObserver(ConstraintLayout rootView, AppCompatImageView imageView, SPayTextView contentText, SPayTextView headerText, SPayMaterialButton cancelButton, SPayMaterialButton issueCardButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentText = contentText;
        this.headerText = headerText;
        this.cancelButton = cancelButton;
        this.issueCardButton = issueCardButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
