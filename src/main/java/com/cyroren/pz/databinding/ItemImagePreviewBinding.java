/*
 * Inflates item_image_preview and exposes its FrameLayout root with two ImageViews, checkMark and
 * imageView. inflate creates the hierarchy, optionally attaches it, and passes the root to bind.
 * bind looks up checkMark first and imageView second. If either is absent, it throws a
 * NullPointerException naming whichever id it was seeking when it stopped.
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
 * Binding for item_image_preview.xml.
 */
public final class ItemImagePreviewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView checkMark;
    public final ImageView imageView;

    private ItemImagePreviewBinding(FrameLayout rootView, ImageView checkMark, ImageView imageView) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemImagePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout parameters; addView attaches separately
        // and fails with NullPointerException for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemImagePreviewBinding bind(View rootView) {
        // id is reassigned only after checkMark is found, so a missing checkMark reports
        // R.id.checkMark and a missing imageView reports R.id.imageView, both through the single
        // throw below.
        int id = R.id.checkMark;
        ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
        if (checkMark != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                // The FrameLayout cast runs only after both lookups succeed and throws
                // ClassCastException for another root type.
                return new ItemImagePreviewBinding((FrameLayout) rootView, checkMark, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
