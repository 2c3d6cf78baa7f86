/*
 * Holds the address text and the delete icon of one delivery-address row. inflate builds the
 * delivery_address_item tree, and bind resolves address and then addressDelete before wrapping
 * them with the LinearLayout root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for delivery_address_item.xml.
 */
public final class DeliveryAddressItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView address;
    public final ImageView addressDelete;

    private DeliveryAddressItemBinding(LinearLayout rootView, TextView address, ImageView addressDelete) {
        this.rootView = rootView;
        this.address = address;
        this.addressDelete = addressDelete;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DeliveryAddressItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation leaves the row unattached. When attachToParent is true the row is added to parent,
     * which then must be non-null.
     */
    public static DeliveryAddressItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If address is missing, id still equals R.id.address at the throw. If only addressDelete is
     * missing, id equals R.id.addressDelete.
     */
    public static DeliveryAddressItemBinding bind(View rootView) {
        int id = R.id.address;
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address != null) {
            id = R.id.addressDelete;
            ImageView addressDelete = ViewBindings.findChildViewById(rootView, id);
            if (addressDelete != null) {
                // The root is cast only after both lookups succeed, so a wrong root class surfaces
                // here as ClassCastException.
                return new DeliveryAddressItemBinding((LinearLayout) rootView, address, addressDelete);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
