/*
 * Binds the compound wallet include's title and content text views from a root that is already
 * inflated. Because the constructor is private, bind is the only way to get an instance.
 */
package app.payment;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import spay.sdk.R;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_include_compound_wallet.xml (an SPay SDK include); the order screens bind it from the include's root.
 */
public final class CompoundWalletBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView titleText;
    public final SPayTextView contentText;

    private CompoundWalletBinding(ConstraintLayout rootView, SPayTextView titleText, SPayTextView contentText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The id variable holds the last id looked up, so the exception names the view that was
     * missing: if the title exists but the content does not, it names spay_sicw_actv_content.
     */
    public static CompoundWalletBinding bind(View rootView) {
        int id = R.id.spay_sicw_actv_title;
        SPayTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.spay_sicw_actv_content;
            SPayTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText != null) {
                // Casts the root, so a root that is not a ConstraintLayout throws
                // ClassCastException.
                return new CompoundWalletBinding((ConstraintLayout) rootView, titleText, contentText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
