/*
 * Binds the item_sort layout, whose FrameLayout root holds a single required RadioButton.
 * Inflation ends in bind, which resolves that button by ID and wraps it with the root, so callers
 * never call findViewById themselves.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_sort.xml.
 */
public final class ItemSortBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RadioButton primaryRadio;

    private ItemSortBinding(FrameLayout rootView, RadioButton primaryRadio) {
        this.rootView = rootView;
        this.primaryRadio = primaryRadio;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemSortBinding inflate(LayoutInflater inflater) {
        // With a null parent and a false flag, the root is inflated without parent layout params
        // and is left detached.
        return inflate(inflater, null, false);
    }

    public static ItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSortBinding bind(View rootView) {
        int id = R.id.primary_radio;
        // The lookup searches the views under rootView for this ID and returns null when none has
        // it.
        RadioButton primaryRadio = ViewBindings.findChildViewById(rootView, id);
        // The success path returns early, so reaching the throw below means the radio button was
        // not found. id still holds R.id.primary_radio at that point, so the message names that
        // view.
        if (primaryRadio != null) {
            return new ItemSortBinding((FrameLayout) rootView, primaryRadio);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
