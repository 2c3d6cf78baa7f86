/*
 * Binds the item_text_header_section layout, a ConstraintLayout root with a title TextView and an
 * action TextView. bind resolves the title and then the action, throwing on the first that is
 * absent, and only then casts the root and builds the holder. Inflation of either overload ends in
 * that same bind call.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_text_header_section.xml.
 */
public final class ItemTextHeaderSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    /**
     * Typed as TextView, so any click handling is set up on a TextView.
     */
    public final TextView action;

    private ItemTextHeaderSectionBinding(ConstraintLayout rootView, TextView title, TextView action) {
        this.rootView = rootView;
        this.title = title;
        this.action = action;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTextHeaderSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTextHeaderSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while deferring attachment gives the root correct layout params even
        // when the caller adds it elsewhere, as list adapters typically do.
        View root = inflater.inflate(R.layout.item_text_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextHeaderSectionBinding bind(View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The action lookup runs only after the title has been found.
        id = R.id.action;
        TextView action = ViewBindings.findChildViewById(rootView, id);
        if (action == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes last, so a wrong root type is reported only when both children are
        // present.
        return new ItemTextHeaderSectionBinding((ConstraintLayout) rootView, title, action);
    }
}
