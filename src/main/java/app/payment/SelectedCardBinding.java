/*
 * Wraps the selected-card include's root and its main and content text views; bind is the only way
 * to build it, since the constructor is private.
 */
package app.payment;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import spay.sdk.R;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_include_selected_card.xml (an SPay SDK include); the order screens bind it from the include's root.
 */
public final class SelectedCardBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView mainText;
    public final SPayTextView contentText;

    private SelectedCardBinding(ConstraintLayout rootView, SPayTextView mainText, SPayTextView contentText) {
        this.rootView = rootView;
        this.mainText = mainText;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SelectedCardBinding bind(View rootView) {
        // The id variable tracks the view being looked up, so the exception names the first one
        // missing: if main is found but content is not, the message names spay_sisc_actv_content.
        int id = R.id.spay_sisc_actv_main;
        SPayTextView mainText = ViewBindings.findChildViewById(rootView, id);
        if (mainText != null) {
            id = R.id.spay_sisc_actv_content;
            SPayTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException.
                return new SelectedCardBinding((ConstraintLayout) rootView, mainText, contentText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
