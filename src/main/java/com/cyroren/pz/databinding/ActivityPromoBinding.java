/*
 * Binds the activity_promo layout. bind requires two views, closeButton and loadingLayout, and
 * uses the FrameLayout root as rootLayout too. The picture and text views are looked up later in
 * the constructor with no check, so any of them may be null.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_promo.
 */
public final class ActivityPromoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout rootLayout;
    public final ImageView closeButton;
    /**
     * Required by bind, like closeButton.
     */
    public final FrameLayout loadingLayout;
    /** The promo's picture and texts (StateCollector case 8 fills them on success). */
    public final ImageView image;
    public final TextView offerName;
    public final TextView conditions;
    public final TextView promocodeName;
    public final TextView comments;

    /**
     * Unlike the fields passed in, the five content views are found here from the root.
     */
    private ActivityPromoBinding(FrameLayout rootView, FrameLayout rootLayout, ImageView closeButton, FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
        // No null check is made, so each of these fields is null when the layout lacks that id.
        this.image = ViewBindings.findChildViewById(rootView, R.id.image);
        this.offerName = ViewBindings.findChildViewById(rootView, R.id.offerName);
        this.conditions = ViewBindings.findChildViewById(rootView, R.id.conditions);
        this.promocodeName = ViewBindings.findChildViewById(rootView, R.id.promocodeName);
        this.comments = ViewBindings.findChildViewById(rootView, R.id.comments);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only closeButton and loadingLayout are checked; when one is missing, id names it in the
     * exception.
     */
    public static ActivityPromoBinding bind(View view) {
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(view, id);
            if (loadingLayout != null) {
                // The same root view fills both rootView and rootLayout.
                return new ActivityPromoBinding((FrameLayout) view, (FrameLayout) view, closeButton, loadingLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
