package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the BNPL offer's text block (an SPay SDK view): the button text, the
 * acceptance text, the offer text and a message line; BnplTextCollector fills it.
 */
public final class BnplTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView buttonTextView;
    public final SPayTextView acceptTextView;
    public final SPayTextView textView;
    public final SPayTextView messageView;

    public BnplTextBinding(ConstraintLayout rootView, SPayTextView buttonTextView, SPayTextView acceptTextView, SPayTextView textView, SPayTextView messageView) {
        this.rootView = rootView;
        this.buttonTextView = buttonTextView;
        this.acceptTextView = acceptTextView;
        this.textView = textView;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
