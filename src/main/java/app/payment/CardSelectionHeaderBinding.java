package app.payment;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_rv_item_card_selection_header.xml (the SPay SDK's card-list header row); CardSelectionHeaderInflater looks the views up and builds it.
 */
public final class CardSelectionHeaderBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final SPayTextView actvHeaderNotEnoughMoney;
    public final LinearLayoutCompat spaySricshLlRoot;

    public CardSelectionHeaderBinding(LinearLayoutCompat rootView, SPayTextView actvHeaderNotEnoughMoney, LinearLayoutCompat spaySricshLlRoot) {
        this.rootView = rootView;
        this.actvHeaderNotEnoughMoney = actvHeaderNotEnoughMoney;
        this.spaySricshLlRoot = spaySricshLlRoot;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
