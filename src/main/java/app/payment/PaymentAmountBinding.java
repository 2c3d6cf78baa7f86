/*
 * Wraps a row that shows an order amount and an earlier amount. It is built either by inflating
 * the row layout or by finding both text views under an existing root. inflate always ends in
 * bind, so both paths fail the same way when a view is missing.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import spay.sdk.R;
import spay.sdk.view.SPayTextView;

/**
 * View binding of spay_rv_item_payment_amount.xml (an SPay SDK row: the order's amount and, struck
 * through, the amount before a discount); PaymentCardDelegate binds it.
 */
public final class PaymentAmountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SPayTextView amountView;
    public final SPayTextView oldAmountView;

    private PaymentAmountBinding(ConstraintLayout rootView, SPayTextView amountView, SPayTextView oldAmountView) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.oldAmountView = oldAmountView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PaymentAmountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false, so parent only supplies layout
        // parameters. The root is added by hand below when asked, and bind runs either way.
        View root = inflater.inflate(R.layout.spay_rv_item_payment_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PaymentAmountBinding bind(View rootView) {
        // id always holds the id of the last lookup, so the exception below names the first view
        // that was not found. For example, if the amount is found but the old amount is absent, it
        // names spay_ripa_tv_old_amount.
        int id = R.id.spay_ripa_tv_amount;
        SPayTextView amountView = ViewBindings.findChildViewById(rootView, id);
        if (amountView != null) {
            id = R.id.spay_ripa_tv_old_amount;
            SPayTextView oldAmountView = ViewBindings.findChildViewById(rootView, id);
            if (oldAmountView != null) {
                // The cast throws ClassCastException if the given root is not a ConstraintLayout.
                return new PaymentAmountBinding((ConstraintLayout) rootView, amountView, oldAmountView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
