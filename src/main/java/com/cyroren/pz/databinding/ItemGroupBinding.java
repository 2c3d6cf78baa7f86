/*
 * Inflates the item_group layout and keeps direct references to its LinearLayout root, an image
 * view and a title text view. Callers either use inflate, which builds the views and may attach
 * them to a parent, or pass an existing root to bind. Both routes end in bind, which looks up each
 * child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_group.xml.
 */
public final class ItemGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView title;

    private ItemGroupBinding(LinearLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemGroupBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root gets no layout parameters from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets the inflater derive layout parameters from
        // parent without adding the view, so bind always receives the layout root itself; if
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGroupBinding bind(View rootView) {
        // id always holds the id of the last lookup, so if image is found but title is missing the
        // exception names the title id, not the image id.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // This cast runs only after both children are found; a root that is not a
                // LinearLayout throws ClassCastException here.
                return new ItemGroupBinding((LinearLayout) rootView, image, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
