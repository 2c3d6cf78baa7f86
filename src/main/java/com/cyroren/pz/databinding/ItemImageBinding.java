/*
 * Inflates item_image and exposes its FrameLayout root with one ImageView named image. Both
 * inflate overloads funnel into bind, which builds the binding only when the image child is found
 * and otherwise throws a NullPointerException naming R.id.image.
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
 * Binding for item_image.xml.
 */
public final class ItemImageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;

    private ItemImageBinding(FrameLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching is done by addView below,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImageBinding bind(View rootView) {
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            // On the success path the root is cast to FrameLayout, which throws ClassCastException
            // for any other root type.
            return new ItemImageBinding((FrameLayout) rootView, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
