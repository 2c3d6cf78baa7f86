/*
 * Binds the fragment_cart layout: a tab row, a RecyclerView and a bottom panel holding checkout
 * and delivery buttons. inflate produces the root and passes it to bind, which resolves the five
 * children through nested null checks and builds the binding only when all are present. The root
 * is a public field here, as well as the result of getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import com.cyroren.pz.R;

/**
 * Binding for fragment_cart.xml.
 */
public final class FragmentCartBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomPanel;
    public final Button checkoutButton;
    public final Button deliveryButton;

    private FragmentCartBinding(LinearLayout rootView, TabLayout tabLayout, RecyclerView recyclerView, LinearLayout bottomPanel, Button checkoutButton, Button deliveryButton) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.bottomPanel = bottomPanel;
        this.checkoutButton = checkoutButton;
        this.deliveryButton = deliveryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Leaving attachment to the explicit addView means the inflater returns the new root itself; a
     * null parent with attachToParent true fails at addView.
     */
    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tab_layout and recycler_view resolve but bottom_panel is missing, id still holds
     * R.id.bottom_panel when control falls through to the throw, so the message names that view.
     */
    public static FragmentCartBinding bind(View rootView) {
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            // recycler_view is the same id the analogs layout uses for its list; the lookup is
            // confined to this root.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.bottom_panel;
                LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
                if (bottomPanel != null) {
                    id = R.id.checkout_button;
                    Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
                    if (checkoutButton != null) {
                        id = R.id.delivery_button;
                        Button deliveryButton = ViewBindings.findChildViewById(rootView, id);
                        if (deliveryButton != null) {
                            // The root must be a LinearLayout for the cast to succeed.
                            return new FragmentCartBinding((LinearLayout) rootView, tabLayout, recyclerView, bottomPanel, checkoutButton, deliveryButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
