/*
 * Wraps the empty-orders placeholder. inflate builds empty_view_orders, and bind requires
 * empty_container, primary_button and secondary_button, in that order, below the root before
 * storing them.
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
 * Binding for empty_view_orders.xml.
 */
public final class EmptyViewOrdersBinding implements ViewBinding {
    /**
     * Typed as View and public. bind stores the root uncast, so a root of any view class is
     * accepted.
     */
    public final View rootView;
    public final LinearLayout emptyContainer;
    public final Button primaryButton;
    public final Button secondaryButton;

    private EmptyViewOrdersBinding(View rootView, LinearLayout emptyContainer, Button primaryButton, Button secondaryButton) {
        this.rootView = rootView;
        this.emptyContainer = emptyContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static EmptyViewOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and added to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    public static EmptyViewOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_view_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks leave id on the first missing view. For example, with empty_container
     * present but primary_button absent, the message names primary_button.
     */
    public static EmptyViewOrdersBinding bind(View rootView) {
        int id = R.id.empty_container;
        LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
        if (emptyContainer != null) {
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.secondary_button;
                Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    // No cast is applied to the root here, since the root is kept as a plain View.
                    return new EmptyViewOrdersBinding(rootView, emptyContainer, primaryButton, secondaryButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
