/*
 * Binds the item_seasonal layout, a ConstraintLayout root with an image, a title text and an erid
 * text. bind resolves the three children in that order and then casts the root to
 * ConstraintLayout. If a child is missing, it throws a NullPointerException with that id's
 * resource name. inflate simply loads the layout and delegates to bind. The image and erid ids
 * also appear in item_seasonal_big, but each binding searches only under its own root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_seasonal.xml.
 */
public final class ItemSeasonalBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;
    public final TextView erid;

    private ItemSeasonalBinding(ConstraintLayout rootView, ImageView image, TextView title, TextView erid) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.erid = erid;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemSeasonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSeasonalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflate keeps the parent's layout params; attaching is explicit and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_seasonal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSeasonalBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.erid;
        TextView erid = ViewBindings.findChildViewById(rootView, id);
        if (erid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemSeasonalBinding((ConstraintLayout) rootView, image, title, erid);
    }
}
