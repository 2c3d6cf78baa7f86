/*
 * Binds item_order_summary: a ConstraintLayout root with four TextViews and two ConstraintLayout
 * Group helpers. inflate feeds bind, which checks the six children in nested order. It returns a
 * binding only when all six are present; otherwise it throws naming the first missing id. The
 * Group helpers are found by id in the same way as the text views.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_order_summary.xml.
 */
public final class ItemOrderSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amountText;
    public final TextView crossedAmountText;
    public final TextView deliveryFeeText;
    public final TextView totalText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so setting it
     * shows or hides those views together.
     */
    public final Group deliveryGroup;
    public final Group deliveryPriceGroup;

    private ItemOrderSummaryBinding(ConstraintLayout rootView, TextView amountText, TextView crossedAmountText, TextView deliveryFeeText, TextView totalText, Group deliveryGroup, Group deliveryPriceGroup) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.crossedAmountText = crossedAmountText;
        this.deliveryFeeText = deliveryFeeText;
        this.totalText = totalText;
        this.deliveryGroup = deliveryGroup;
        this.deliveryPriceGroup = deliveryPriceGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params; attaching happens only when attachToParent is true, and
     * then parent must be non-null.
     */
    public static ItemOrderSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks amountText, crossedAmountText, deliveryFeeText, totalText, deliveryGroup,
     * deliveryPriceGroup in that order. If deliveryGroup is missing, id ends as
     * R.id.deliveryGroup, the message names it, and deliveryPriceGroup is never searched.
     */
    public static ItemOrderSummaryBinding bind(View rootView) {
        int id;
        id = R.id.amountText;
        TextView amountText = ViewBindings.findChildViewById(rootView, id);
        if (amountText != null) {
            id = R.id.crossedAmountText;
            TextView crossedAmountText = ViewBindings.findChildViewById(rootView, id);
            if (crossedAmountText != null) {
                id = R.id.deliveryFeeText;
                TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
                if (deliveryFeeText != null) {
                    id = R.id.totalText;
                    TextView totalText = ViewBindings.findChildViewById(rootView, id);
                    if (totalText != null) {
                        id = R.id.deliveryGroup;
                        // The lookup is generic, so the conversion to Group happens at this
                        // assignment; a view of another type under this id fails here with
                        // ClassCastException.
                        Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
                        if (deliveryGroup != null) {
                            id = R.id.deliveryPriceGroup;
                            Group deliveryPriceGroup = ViewBindings.findChildViewById(rootView, id);
                            if (deliveryPriceGroup != null) {
                                // Reached only when all six children are non-null; the root must
                                // be a ConstraintLayout for the cast.
                                return new ItemOrderSummaryBinding((ConstraintLayout) rootView, amountText, crossedAmountText, deliveryFeeText, totalText, deliveryGroup, deliveryPriceGroup);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
