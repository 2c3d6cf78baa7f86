/*
 * Binds the item_cart_header layout: inflate creates a LinearLayout row, and bind finds its single
 * label text by id and wraps both in a holder.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_cart_header.xml.
 */
public final class ItemCartHeaderBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot; both refer to the same LinearLayout.
     */
    public final LinearLayout rootView;
    public final TextView labelView;

    private ItemCartHeaderBinding(LinearLayout rootView, TextView labelView) {
        this.rootView = rootView;
        this.labelView = labelView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCartHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false, since attaching calls addView on it.
     */
    public static ItemCartHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCartHeaderBinding bind(View rootView) {
        int id = R.id.label_view;
        TextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            return new ItemCartHeaderBinding((LinearLayout) rootView, labelView);
        }
        // Reached only when label_view is absent; the message carries the full resource name of
        // that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
