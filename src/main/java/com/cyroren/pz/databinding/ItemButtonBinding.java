/*
 * Ties the item_button layout to code: inflate builds the layout, bind finds its single button by
 * id, and the result holds the LinearLayout root and that button for callers to read.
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
 * Binding for item_button.xml.
 */
public final class ItemButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button actionButton;

    private ItemButtonBinding(LinearLayout rootView, Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached to
     * anything.
     */
    public static ItemButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemButtonBinding bind(View rootView) {
        int id;
        id = R.id.actionButton;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        // A missing button fails fast with the full resource name in package:type/entry form,
        // instead of leaving a null field.
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemButtonBinding((LinearLayout) rootView, actionButton);
    }
}
