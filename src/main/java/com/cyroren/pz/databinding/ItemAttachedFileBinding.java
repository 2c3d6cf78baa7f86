/*
 * Wraps an item_attached_file view, a FrameLayout root holding an inner FrameLayout container, a
 * preview image and an action image. The inflate overloads inflate and then call bind, and bind
 * can also be called on an existing tree. bind resolves the three children in order and fails fast
 * with a NullPointerException that names the first absent id.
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
 * Binding for item_attached_file.xml.
 */
public final class ItemAttachedFileBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A child FrameLayout distinct from the root. Both are FrameLayouts, so take care not to mix
     * up container and getRoot.
     */
    public final FrameLayout container;
    public final ImageView preview;
    public final ImageView actionButton;

    private ItemAttachedFileBinding(FrameLayout rootView, FrameLayout container, ImageView preview, ImageView actionButton) {
        this.rootView = rootView;
        this.container = container;
        this.preview = preview;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemAttachedFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAttachedFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only shapes layout params. The manual
        // addView below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_attached_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAttachedFileBinding bind(View rootView) {
        int id;
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.preview;
        ImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actionButton;
        ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Needs rootView to be a FrameLayout; all three children have been checked by this point.
        return new ItemAttachedFileBinding((FrameLayout) rootView, container, preview, actionButton);
    }
}
