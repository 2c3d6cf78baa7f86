/*
 * Binds a banner layout made of a frame root holding one ImageView. inflate loads the layout, and
 * bind checks that the image exists before wrapping it.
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
 * Binding for item_flocktory_banner.xml.
 */
public final class ItemFlocktoryBannerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView imageView;

    private ItemFlocktoryBannerBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemFlocktoryBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachment off, so it returns the banner root. When
     * attachToParent is true that root is then added to parent, which must not be null.
     */
    public static ItemFlocktoryBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_flocktory_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The image is looked up under R.id.imageView, and if no descendant has that ID the exception
     * names it. Otherwise the root is cast to FrameLayout and both views are stored.
     */
    public static ItemFlocktoryBannerBinding bind(View rootView) {
        int id;
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemFlocktoryBannerBinding((FrameLayout) rootView, imageView);
    }
}
