/*
 * Binds item_order_list: a FrameLayout root holding one required ImageView. inflate passes the
 * inflated root to bind. If that child is absent, bind throws a NullPointerException naming the
 * image id.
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
 * Binding for item_order_list.xml.
 */
public final class ItemOrderListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;

    private ItemOrderListBinding(FrameLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params; the root is added to it only when attachToParent is true,
     * which needs a non-null parent.
     */
    public static ItemOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one child is required; the root itself is only cast, while image must be found by id
     * beneath it.
     */
    public static ItemOrderListBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new ItemOrderListBinding((FrameLayout) rootView, image);
    }
}
