/*
 * Binds the item_tabs_wrapper layout: a FrameLayout root holding a MaterialCardView and a
 * RecyclerView. bind resolves the card and then the list, stopping at the first that is missing,
 * and wraps both with the root. The inflate overloads only create the root and optionally attach
 * it before delegating.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_tabs_wrapper.xml.
 */
public final class ItemTabsWrapperBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView card;
    public final RecyclerView recyclerView;

    private ItemTabsWrapperBinding(FrameLayout rootView, MaterialCardView card, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemTabsWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTabsWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflated view is always a fresh instance. Attaching it, when requested, happens
        // after inflation so that bind receives the root rather than the parent.
        View root = inflater.inflate(R.layout.item_tabs_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTabsWrapperBinding bind(View rootView) {
        int id;
        id = R.id.card;
        // The card is resolved first, so when both children are missing the error names the card.
        MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        // The Java field recyclerView maps to the layout ID recycler_view. Renaming either side
        // breaks this lookup.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemTabsWrapperBinding((FrameLayout) rootView, card, recyclerView);
    }
}
