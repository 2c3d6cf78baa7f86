/*
 * Binds the item_search_all_items layout, a FrameLayout that holds one required Button. inflate
 * loads the layout and defers to bind. bind throws a NullPointerException naming second_button if
 * that button is absent, and otherwise casts the root to FrameLayout.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_search_all_items.xml.
 */
public final class ItemSearchAllItemsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button secondButton;

    private ItemSearchAllItemsBinding(FrameLayout rootView, Button secondButton) {
        this.rootView = rootView;
        this.secondButton = secondButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemSearchAllItemsBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and no attaching, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemSearchAllItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the addView below attaches the root only when asked.
        View root = inflater.inflate(R.layout.item_search_all_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSearchAllItemsBinding bind(View rootView) {
        int id;
        id = R.id.second_button;
        Button secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemSearchAllItemsBinding((FrameLayout) rootView, secondButton);
    }
}
