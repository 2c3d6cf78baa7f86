/*
 * Binds item_notification, a FrameLayout root holding a LinearLayout container, an ImageView and
 * three TextViews for name, description and date. inflate creates the tree, and bind looks up each
 * child by ID in sequence, throwing at the first one that is absent. Because of that ordering, a
 * returned binding always carries all five children plus the root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_notification.xml.
 */
public final class ItemNotificationBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout container;
    /**
     * Filled from the view with ID image_view; the field and the ID differ only in naming style.
     */
    public final ImageView imageView;
    public final TextView name;
    public final TextView description;
    public final TextView date;

    private ItemNotificationBinding(FrameLayout rootView, LinearLayout container, ImageView imageView, TextView name, TextView description, TextView date) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.name = name;
        this.description = description;
        this.date = date;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent for layout parameters but never attaches. Attaching is
        // left to the explicit addView, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is container, image_view, name, description, date. A layout missing only date
     * passes four checks before failing with that ID in the message.
     */
    public static ItemNotificationBinding bind(View rootView) {
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image_view;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Constructed only when every lookup above returned a view.
        return new ItemNotificationBinding((FrameLayout) rootView, container, imageView, name, description, date);
    }
}
