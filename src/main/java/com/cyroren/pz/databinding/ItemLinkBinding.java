/*
 * Holds typed references to the views of the item_link layout: a FrameLayout root and one TextView
 * found under it. Callers either inflate the layout through inflate, which then calls bind, or
 * pass an already inflated root straight to bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_link.xml.
 */
public final class ItemLinkBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView text;

    private ItemLinkBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters.
        // Attaching is done separately below, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLinkBinding bind(View rootView) {
        int id;
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemLinkBinding((FrameLayout) rootView, text);
    }
}
