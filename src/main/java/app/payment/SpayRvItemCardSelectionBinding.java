package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import spay.sdk.R;

/**
 * View binding of spay_rv_item_card_selection.xml (the SPay SDK's card row in the card choice); CardSelectionInflater
 * builds it through inflate. No code reads a view of the row, so it binds only its root.
 */
public final class SpayRvItemCardSelectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private SpayRvItemCardSelectionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SpayRvItemCardSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spay_rv_item_card_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SpayRvItemCardSelectionBinding bind(View rootView) {
        return new SpayRvItemCardSelectionBinding((ConstraintLayout) rootView);
    }
}
