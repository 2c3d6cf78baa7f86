/*
 * Binds the item_check_store layout, two text views in a LinearLayout. inflate creates the tree,
 * and bind looks up distance_view before name_view. It returns a holder only when both exist and
 * otherwise throws with the name of the id that failed.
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
 * Binding for item_check_store.xml.
 */
public final class ItemCheckStoreBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView distanceView;
    public final TextView nameView;

    private ItemCheckStoreBinding(LinearLayout rootView, TextView distanceView, TextView nameView) {
        this.rootView = rootView;
        this.distanceView = distanceView;
        this.nameView = nameView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent the root stays detached and gets no parent layout params.
     */
    public static ItemCheckStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCheckStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_check_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckStoreBinding bind(View rootView) {
        int id = R.id.distance_view;
        TextView distanceView = ViewBindings.findChildViewById(rootView, id);
        if (distanceView != null) {
            // id moves on only after distance_view is found, so a missing name_view is the one
            // reported.
            id = R.id.name_view;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView != null) {
                // The root is cast to LinearLayout; a different top element throws
                // ClassCastException.
                return new ItemCheckStoreBinding((LinearLayout) rootView, distanceView, nameView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
