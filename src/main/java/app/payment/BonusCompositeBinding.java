/*
 * View binding for a layout whose root is a ConstraintLayout holding one SpayBonusCompositeView.
 * The caller supplies both views, the class does no lookup or null check, and getRoot returns the
 * ConstraintLayout.
 */
package app.payment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.SpayBonusCompositeView;

public final class BonusCompositeBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final SpayBonusCompositeView bonusView;

    public BonusCompositeBinding(ConstraintLayout rootLayout, SpayBonusCompositeView bonusView) {
        this.rootLayout = rootLayout;
        this.bonusView = bonusView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
