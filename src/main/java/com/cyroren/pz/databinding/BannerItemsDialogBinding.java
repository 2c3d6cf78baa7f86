/*
 * Holds the views of the banner_items_dialog layout: a LinearLayout root with a banner image, an
 * ad TextView and a RecyclerView of items, all required. The inflate overloads create the layout
 * and pass it to bind. bind checks each view in turn and stops at the first one missing.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for banner_items_dialog.xml.
 */
public final class BannerItemsDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView bannerImage;
    public final TextView bannerAd;
    public final RecyclerView itemsList;

    private BannerItemsDialogBinding(LinearLayout rootView, ImageView bannerImage, TextView bannerAd, RecyclerView itemsList) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerAd = bannerAd;
        this.itemsList = itemsList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the view is not attached anywhere.
     */
    public static BannerItemsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BannerItemsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false still lets a non-null parent supply layout params; the view is added only
        // when attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_items_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check throws right away rather than nesting, so later lookups never run once a view is
     * found missing.
     */
    public static BannerItemsDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup so the message names the view that failed.
        id = R.id.bannerImage;
        ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bannerAd;
        TextView bannerAd = ViewBindings.findChildViewById(rootView, id);
        if (bannerAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.itemsList;
        RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
        if (itemsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout, or the cast throws.
        return new BannerItemsDialogBinding((LinearLayout) rootView, bannerImage, bannerAd, itemsList);
    }
}
