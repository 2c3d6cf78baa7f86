/*
 * Binds the small item_item_detail_rating layout: a FrameLayout root with a LinearLayout and two
 * TextViews beneath it. inflate delegates to bind, which looks up the three ids in order and
 * throws a NullPointerException naming the first one not found. The constructor runs only after
 * all three lookups succeed.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_item_detail_rating.xml.
 */
public final class ItemItemDetailRatingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout ratingLayout;
    public final TextView ratingView;
    public final TextView reviewsCountView;

    private ItemItemDetailRatingBinding(FrameLayout rootView, LinearLayout ratingLayout, TextView ratingView, TextView reviewsCountView) {
        this.rootView = rootView;
        this.ratingLayout = ratingLayout;
        this.ratingView = ratingView;
        this.reviewsCountView = reviewsCountView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemItemDetailRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. The inflater is always called with
     * false so that bind receives the inflated root rather than the parent.
     */
    public static ItemItemDetailRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_item_detail_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the FrameLayout root. The lookups search only its descendants, and the
     * final cast throws ClassCastException for any other root type, after all three views were
     * found.
     */
    public static ItemItemDetailRatingBinding bind(View rootView) {
        int id;
        id = R.id.ratingLayout;
        LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
        if (ratingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.ratingView;
        TextView ratingView = ViewBindings.findChildViewById(rootView, id);
        if (ratingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.reviewsCountView;
        TextView reviewsCountView = ViewBindings.findChildViewById(rootView, id);
        if (reviewsCountView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemItemDetailRatingBinding((FrameLayout) rootView, ratingLayout, ratingView, reviewsCountView);
    }
}
