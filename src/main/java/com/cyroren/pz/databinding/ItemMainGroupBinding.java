/*
 * Wraps the item_main_group layout, whose LinearLayout root contains an ImageView and a TextView.
 * inflate builds the view tree and hands its root to bind, which looks up both children by ID and
 * fails fast if either is absent. A returned binding therefore always has all three references
 * set.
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
 * Binding for item_main_group.xml.
 */
public final class ItemMainGroupBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView nameView;

    private ItemMainGroupBinding(LinearLayout rootView, ImageView image, TextView nameView) {
        this.rootView = rootView;
        this.image = image;
        this.nameView = nameView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMainGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMainGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_main_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up image first, then name_view. The first missing one aborts with a
     * NullPointerException naming its resource, so a layout lacking both reports only image.
     */
    public static ItemMainGroupBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.name_view;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast without a check, so a root of another type throws ClassCastException.
        return new ItemMainGroupBinding((LinearLayout) rootView, image, nameView);
    }
}
