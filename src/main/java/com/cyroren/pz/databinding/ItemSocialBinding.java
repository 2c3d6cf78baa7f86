/*
 * Gives typed access to the views of the item_social layout: its FrameLayout root and one required
 * ImageView. Both inflate overloads build the view tree and then hand the root to bind, which
 * looks up the icon once and stores it with the root in a holder whose fields are final. Callers
 * that already hold an inflated root can call bind directly instead.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_social.xml.
 */
public final class ItemSocialBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView icon;

    private ItemSocialBinding(FrameLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemSocialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params without attaching the view. Attaching by hand afterwards means the inflated root
        // is always what reaches bind. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSocialBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        // A missing icon fails at once, and the message carries the full resource name of the ID
        // rather than its raw integer.
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemSocialBinding((FrameLayout) rootView, icon);
    }
}
