/*
 * Binds the empty-cart view, which holds two required buttons, button and toCatalogButton. inflate
 * loads the layout, and bind checks that both exist before building the holder.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_empty_cart.xml.
 */
public final class ItemEmptyCartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button button;
    public final Button toCatalogButton;

    private ItemEmptyCartBinding(LinearLayout rootView, Button button, Button toCatalogButton) {
        this.rootView = rootView;
        this.button = button;
        this.toCatalogButton = toCatalogButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemEmptyCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater and attaching manually means bind always receives the layout's
     * own root. With attachment on, inflate would instead return the parent.
     */
    public static ItemEmptyCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_empty_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * button is searched before to_catalog_button, and id follows each search, so the message
     * names whichever of the two is missing first. If both are missing, button is reported.
     */
    public static ItemEmptyCartBinding bind(View rootView) {
        int id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.to_catalog_button;
            Button toCatalogButton = ViewBindings.findChildViewById(rootView, id);
            if (toCatalogButton != null) {
                return new ItemEmptyCartBinding((LinearLayout) rootView, button, toCatalogButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
