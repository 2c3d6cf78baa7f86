/*
 * Binds the item_new_screen_property layout, a FrameLayout root around a single TextView named
 * tvName. Both inflate overloads end in bind, which can also be called on its own for a root
 * inflated elsewhere.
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
 * Binding for item_new_screen_property.xml.
 */
public final class ItemNewScreenPropertyBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvName;

    private ItemNewScreenPropertyBinding(FrameLayout rootView, TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewScreenPropertyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToParent false still lets the inflater take layout parameters from
     * it. The new root stays detached, so the caller decides when to add it.
     */
    public static ItemNewScreenPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_new_screen_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewScreenPropertyBinding bind(View rootView) {
        int id;
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        // A missing tvName stops binding with a NullPointerException whose message carries the
        // full resource name of the ID.
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemNewScreenPropertyBinding((FrameLayout) rootView, tvName);
    }
}
