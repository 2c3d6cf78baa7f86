/*
 * Holds the views of the BNPL order screen as public fields, so the fragment reads them directly.
 * The root is a NestedScrollView, so the screen's content scrolls as one block. The constructor
 * stores all fifteen references as given, with no checks. A null passed in therefore only fails
 * when a field is used. getRoot returns the scroll view itself rather than a plain View.
 */
package app.payment;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.BnplButtonCompositeView;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;
import spay.sdk.view.SpasiboBonusesButtonCompositeView;
import spay.sdk.view.SpayBnplGraphCompositeView;
import spay.sdk.view.SpayBonusOverallCompositeView;
import spay.sdk.view.SpayUserDataCompositeView;

/**
 * View binding of spay_layout_order.xml (the SPay SDK's BNPL order screen); BnplOrderFragment looks
 * the views up and builds it.
 */
public final class FragmentBnplOrderBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final SPayMaterialButton mbCancel;
    public final BnplButtonCompositeView cbBnpl;
    public final CardView vCard;
    /**
     * These three fields are binding objects for included layouts, not views. Callers reach those
     * layouts' views through the nested binding's own fields.
     */
    public final CompoundWalletBinding includeCompoundWallet;
    public final SelectedCardBinding includeSelectedCard;
    public final NoCardErrorBinding includeNoCardError;
    public final SPayMaterialButton mbPay;
    /**
     * Two separate lists live on this screen, the amounts and the hint helpers. Each needs its own
     * adapter.
     */
    public final RecyclerView rvAmount;
    public final RecyclerView rvHintHelper;
    public final SpayBnplGraphCompositeView sbgcvGraph;
    public final SpayBonusOverallCompositeView sbocvBonus;
    public final SpayUserDataCompositeView sudcvUserData;
    public final SPayTextView tvClientName;
    public final SpasiboBonusesButtonCompositeView spasiboBtn;

    /**
     * Argument order must match the field list. Two RecyclerViews and two SPayMaterialButtons sit
     * side by side, so swapped arguments still compile but wire the wrong views.
     */
    public FragmentBnplOrderBinding(NestedScrollView rootView, SPayMaterialButton mbCancel, BnplButtonCompositeView cbBnpl,
            CardView vCard, CompoundWalletBinding includeCompoundWallet, SelectedCardBinding includeSelectedCard,
            NoCardErrorBinding includeNoCardError, SPayMaterialButton mbPay, RecyclerView rvAmount, RecyclerView rvHintHelper,
            SpayBnplGraphCompositeView sbgcvGraph, SpayBonusOverallCompositeView sbocvBonus,
            SpayUserDataCompositeView sudcvUserData, SPayTextView tvClientName, SpasiboBonusesButtonCompositeView spasiboBtn) {
        this.rootView = rootView;
        this.mbCancel = mbCancel;
        this.cbBnpl = cbBnpl;
        this.vCard = vCard;
        this.includeCompoundWallet = includeCompoundWallet;
        this.includeSelectedCard = includeSelectedCard;
        this.includeNoCardError = includeNoCardError;
        this.mbPay = mbPay;
        this.rvAmount = rvAmount;
        this.rvHintHelper = rvHintHelper;
        this.sbgcvGraph = sbgcvGraph;
        this.sbocvBonus = sbocvBonus;
        this.sudcvUserData = sudcvUserData;
        this.tvClientName = tvClientName;
        this.spasiboBtn = spasiboBtn;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
