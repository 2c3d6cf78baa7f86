package payment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_composite_layout_bonus_view.xml (the SPay SDK's bonus row); SpayBonusCompositeView
 * looks the views up and builds it. spaySclbvRoot is the layout's root itself.
 */
public final class ScheduleReminderDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SPayTextView bonusText;
    public final ConstraintLayout spaySclbvRoot;

    public ScheduleReminderDialogBinding(ConstraintLayout rootView, SPayTextView bonusText, ConstraintLayout spaySclbvRoot) {
        this.rootView = rootView;
        this.bonusText = bonusText;
        this.spaySclbvRoot = spaySclbvRoot;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
