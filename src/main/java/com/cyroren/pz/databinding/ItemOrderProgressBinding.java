/*
 * Binds item_order_progress: a ConstraintLayout root with an icon, a title and three plain View
 * children named line, separator and divider. inflate leads to bind, which checks the five
 * children in nested order and throws naming the first missing one. The rootView field is public
 * and is the same object getRoot returns.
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
 * Binding for item_order_progress.xml.
 */
public final class ItemOrderProgressBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    /**
     * Typed only as View, so any view class under this id satisfies the lookup, and callers get
     * only the base View API.
     */
    public final View line;
    public final View separator;
    public final View divider;

    private ItemOrderProgressBinding(ConstraintLayout rootView, ImageView icon, TextView title, View line, View separator, View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.line = line;
        this.separator = separator;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent's layout params and attaches by hand only when attachToParent is true.
     */
    public static ItemOrderProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run icon, title, line, separator, divider, and id tracks the last one tried. If line
     * is missing, the message names R.id.line, and separator and divider are never searched.
     */
    public static ItemOrderProgressBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, id);
                if (line != null) {
                    id = R.id.separator;
                    View separator = ViewBindings.findChildViewById(rootView, id);
                    if (separator != null) {
                        id = R.id.divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // Reached only when all five are found; a root that is not a
                            // ConstraintLayout throws ClassCastException here.
                            return new ItemOrderProgressBinding((ConstraintLayout) rootView, icon, title, line, separator, divider);
                        }
                    }
                }
            }
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
