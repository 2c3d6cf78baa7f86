/*
 * Wraps the inflated delivery-address checkout row and holds direct references to its address
 * text, warning text and change button, so callers avoid repeated lookups. Either inflate overload
 * loads the layout and hands its root to bind. bind resolves each child by ID in a fixed order and
 * then builds the immutable holder, and it can also be called on a view inflated elsewhere. Every
 * child is required, and the first one not found aborts construction with an exception naming it.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_checkout_delivery_address.xml.
 */
public final class ItemCheckoutDeliveryAddressBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView address;
    public final TextView warning;
    public final Button changeButton;

    private ItemCheckoutDeliveryAddressBinding(LinearLayout rootView, TextView address, TextView warning, Button changeButton) {
        this.rootView = rootView;
        this.address = address;
        this.warning = warning;
        this.changeButton = changeButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCheckoutDeliveryAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * parameters. Attaching is then done by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static ItemCheckoutDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkout_delivery_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckoutDeliveryAddressBinding bind(View rootView) {
        int id = R.id.address;
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address != null) {
            id = R.id.warning;
            TextView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning != null) {
                id = R.id.change_button;
                Button changeButton = ViewBindings.findChildViewById(rootView, id);
                if (changeButton != null) {
                    return new ItemCheckoutDeliveryAddressBinding((LinearLayout) rootView, address, warning, changeButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
