/*
 * Binds item_offer_wrapper: a LinearLayout root with a text label, a divider and a RecyclerView.
 * inflate feeds the inflated root to bind, which checks the three children in order and throws for
 * the first missing one. A returned binding therefore has every field set.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_offer_wrapper.xml.
 */
public final class ItemOfferWrapperBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Filled from the view with ID label, not from an ID matching the field name.
     */
    public final TextView offersToggle;
    /**
     * Typed as plain View, so any view class with ID divider satisfies the lookup.
     */
    public final View divider;
    public final RecyclerView recyclerView;

    private ItemOfferWrapperBinding(LinearLayout rootView, TextView offersToggle, View divider, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.offersToggle = offersToggle;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOfferWrapperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOfferWrapperBinding bind(View rootView) {
        int id;
        id = R.id.label;
        // Any layout bound here must give this text view the ID label, because only that ID is
        // searched for offersToggle.
        TextView offersToggle = ViewBindings.findChildViewById(rootView, id);
        if (offersToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All three lookups passed; the LinearLayout cast on the root is the only unchecked step.
        return new ItemOfferWrapperBinding((LinearLayout) rootView, offersToggle, divider, recyclerView);
    }
}
