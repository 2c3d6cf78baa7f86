/*
 * Holds the BNPL plan screen's root scroll view and nine child views as final fields, each set
 * once by the constructor. The collectors in BnplOrderJobs write the header, commission, total,
 * payment list and agreement text into these fields and switch the two answer buttons on and off.
 */
package app.payment;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import spay.sdk.view.SPayMaterialButton;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_layout_order_bnpl.xml (the SPay SDK's screen of a BNPL plan); its fragment
 * looks the views up and builds it.
 */
public final class BnplOrderBinding implements ViewBinding {
    /**
     * Reached only through getRoot; the collectors take its context for strings and alert dialogs.
     */
    private final NestedScrollView rootView;
    /**
     * Hidden by the plan collector whenever the plan has no commission.
     */
    public final SPayTextView commission;
    /**
     * This button and the decline button are both disabled while an answer is being sent.
     */
    public final SPayMaterialButton lobMbApplyPaymentInInstallments;
    public final SPayMaterialButton lobMbDeclinePaymentInInstallments;
    public final SPayTextView slobActvAgreementConditions;
    public final SPayTextView slobActvHeader;
    public final SPayTextView slobActvTotal;
    public final SPayTextView slobActvTotalLabel;
    public final AppCompatCheckBox slobChckAgreementConditions;
    /**
     * Gets a new LinearLayoutManager and PaymentsInstallmentsAdapter for every payments list
     * emitted.
     */
    public final RecyclerView slobRvBnplPaymentCount;

    public BnplOrderBinding(NestedScrollView rootView, SPayTextView commission, SPayMaterialButton lobMbApplyPaymentInInstallments,
            SPayMaterialButton lobMbDeclinePaymentInInstallments, SPayTextView slobActvAgreementConditions, SPayTextView slobActvHeader,
            SPayTextView slobActvTotal, SPayTextView slobActvTotalLabel, AppCompatCheckBox slobChckAgreementConditions,
            RecyclerView slobRvBnplPaymentCount) {
        this.rootView = rootView;
        this.commission = commission;
        this.lobMbApplyPaymentInInstallments = lobMbApplyPaymentInInstallments;
        this.lobMbDeclinePaymentInInstallments = lobMbDeclinePaymentInInstallments;
        this.slobActvAgreementConditions = slobActvAgreementConditions;
        this.slobActvHeader = slobActvHeader;
        this.slobActvTotal = slobActvTotal;
        this.slobActvTotalLabel = slobActvTotalLabel;
        this.slobChckAgreementConditions = slobChckAgreementConditions;
        this.slobRvBnplPaymentCount = slobRvBnplPaymentCount;
    }

    /**
     * Narrows the return type to NestedScrollView so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
