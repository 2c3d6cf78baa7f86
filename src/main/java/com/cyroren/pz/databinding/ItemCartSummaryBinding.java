/*
 * Binds the item_cart_summary layout, a ConstraintLayout with five views and two ConstraintLayout
 * Group helpers. bind resolves seven ids in alphabetical order, with each step nested inside the
 * previous success. The holder is built only when every view is present; otherwise the last id
 * tried is reported. inflate builds the tree and defers to bind.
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
 * Binding for item_cart_summary.xml.
 */
public final class ItemCartSummaryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView amountView;
    public final TextView crossedAmount;
    /**
     * A ConstraintLayout Group holds no children of its own; it references other views in the
     * layout so their visibility can be toggled together.
     */
    public final Group deliveryGroup;
    public final TextView economyAmount;
    public final TextView economyView;
    /**
     * Typed only as View, so callers get no widget-specific methods on it.
     */
    public final View topDivider;
    /**
     * The second Group; like deliveryGroup it is found by id under the root and must exist for
     * bind to succeed.
     */
    public final Group totalGroup;

    private ItemCartSummaryBinding(ConstraintLayout rootView, TextView amountView, TextView crossedAmount,
            Group deliveryGroup, TextView economyAmount, TextView economyView, View topDivider, Group totalGroup) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.crossedAmount = crossedAmount;
        this.deliveryGroup = deliveryGroup;
        this.economyAmount = economyAmount;
        this.economyView = economyView;
        this.topDivider = topDivider;
        this.totalGroup = totalGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemCartSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly, so the return value is the ConstraintLayout itself; with
     * attachToParent true it is then added to parent, which must not be null.
     */
    public static ItemCartSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartSummaryBinding bind(View rootView) {
        // Each lookup first stores its id, so the throw below can name the failure; for example,
        // if top_divider is missing, amount_view through economy_view are found, id ends as
        // top_divider, and that name appears in the exception.
        int id = R.id.amount_view;
        TextView amountView = ViewBindings.findChildViewById(rootView, id);
        if (amountView != null) {
            id = R.id.crossed_amount;
            TextView crossedAmount = ViewBindings.findChildViewById(rootView, id);
            if (crossedAmount != null) {
                id = R.id.delivery_group;
                Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
                if (deliveryGroup != null) {
                    id = R.id.economy_amount;
                    TextView economyAmount = ViewBindings.findChildViewById(rootView, id);
                    if (economyAmount != null) {
                        id = R.id.economy_view;
                        TextView economyView = ViewBindings.findChildViewById(rootView, id);
                        if (economyView != null) {
                            id = R.id.top_divider;
                            View topDivider = ViewBindings.findChildViewById(rootView, id);
                            if (topDivider != null) {
                                id = R.id.total_group;
                                Group totalGroup = ViewBindings.findChildViewById(rootView, id);
                                if (totalGroup != null) {
                                    return new ItemCartSummaryBinding((ConstraintLayout) rootView, amountView, crossedAmount,
                                            deliveryGroup, economyAmount, economyView, topDivider, totalGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
