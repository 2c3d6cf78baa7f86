/*
 * Holds the views of a loading screen: a local-session text, a spinner group, a Lottie logo
 * animation and a loading text. All are final and stored unchecked by the constructor, and getRoot
 * returns the stored root.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.airbnb.lottie.LottieAnimationView;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_loading.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class LoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView localSessionView;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so the spinner's
     * parts show and hide together.
     */
    public final Group spaySllGroupSpinner;
    public final LottieAnimationView spaySllLottieSpayLogo;
    public final SPayTextView loadingText;

    public LoadingBinding(ConstraintLayout rootView, SPayTextView localSessionView, Group spaySllGroupSpinner, LottieAnimationView spaySllLottieSpayLogo, SPayTextView loadingText) {
        this.rootView = rootView;
        this.localSessionView = localSessionView;
        this.spaySllGroupSpinner = spaySllGroupSpinner;
        this.spaySllLottieSpayLogo = spaySllLottieSpayLogo;
        this.loadingText = loadingText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
