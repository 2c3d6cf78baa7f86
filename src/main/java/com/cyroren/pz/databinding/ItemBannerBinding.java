/*
 * Wraps an item_banner view, a FrameLayout with an image and a TextView named erid. Either inflate
 * overload inflates and delegates to bind, which resolves image then erid and throws a
 * NullPointerException naming the first missing id.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_banner.xml.
 */
public final class ItemBannerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;
    public final TextView erid;

    private ItemBannerBinding(FrameLayout rootView, ImageView image, TextView erid) {
        this.rootView = rootView;
        this.image = image;
        this.erid = erid;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done below and only on request, so passing attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere. If image is present and erid is not, the message
     * names erid, because id was reassigned just before that lookup.
     */
    public static ItemBannerBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.erid;
        TextView erid = ViewBindings.findChildViewById(rootView, id);
        if (erid == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a FrameLayout.
        return new ItemBannerBinding((FrameLayout) rootView, image, erid);
    }
}
