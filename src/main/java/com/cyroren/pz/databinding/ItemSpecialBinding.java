/*
 * Binds the item_special layout: a ConstraintLayout root with an image, three text fields and an
 * add-to-cart view. bind resolves the five children one at a time, throwing on the first that is
 * absent, and builds the holder only when all are present. The inflate overloads only produce and
 * optionally attach the root before delegating to bind, so every route yields the same fully
 * populated object.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_special.xml.
 */
public final class ItemSpecialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView name;
    public final TextView date;
    /**
     * Typed as plain View, so callers get only View methods on it unless they cast.
     */
    public final View addToCart;
    public final TextView erid;

    private ItemSpecialBinding(ConstraintLayout rootView, ImageView image, TextView name, TextView date, View addToCart, TextView erid) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.date = date;
        this.addToCart = addToCart;
        this.erid = erid;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSpecialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSpecialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third inflate argument stays false whatever the caller passes. Attachment is decided
        // by attachToParent alone, which keeps the return value the inflated root and not the
        // parent.
        View root = inflater.inflate(R.layout.item_special, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpecialBinding bind(View rootView) {
        // One id variable is reused for each lookup, so each error message resolves the name of
        // the ID that just failed.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.add_to_cart;
        // Because the checks run in field order, a layout missing both add_to_cart and erid
        // reports only add_to_cart.
        View addToCart = ViewBindings.findChildViewById(rootView, id);
        if (addToCart == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.erid;
        TextView erid = ViewBindings.findChildViewById(rootView, id);
        if (erid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to ConstraintLayout only after all five children are found. A root of
        // another type passes the lookups and then fails here with a ClassCastException.
        return new ItemSpecialBinding((ConstraintLayout) rootView, image, name, date, addToCart, erid);
    }
}
