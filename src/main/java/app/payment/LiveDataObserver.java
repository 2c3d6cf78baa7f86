/*
 * Holds the views of a card-selection screen: the order sum, the former sum, the title and a card
 * list. Each is a final reference that the constructor stores unchecked.
 */
package app.payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import spay.sdk.view.SPayTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of spay_layout_card_selection.xml (an SPay SDK screen); its fragment looks the views up and builds it.
 */
public final class LiveDataObserver implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView actvOrderSum;
    public final SPayTextView actvOrderSumOld;
    public final SPayTextView actvTitle;
    public final RecyclerView rvBindingsList;

    public LiveDataObserver(ConstraintLayout rootView, SPayTextView actvOrderSum, SPayTextView actvOrderSumOld, SPayTextView actvTitle, RecyclerView rvBindingsList) {
        this.rootView = rootView;
        this.actvOrderSum = actvOrderSum;
        this.actvOrderSumOld = actvOrderSumOld;
        this.actvTitle = actvTitle;
        this.rvBindingsList = rvBindingsList;
    }

    /**
     * Returns the root layout given to the constructor, the same object on every call.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
