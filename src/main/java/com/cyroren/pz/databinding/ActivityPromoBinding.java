package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
    public final FrameLayout loadingLayout;

    private ActivityPromoBinding(FrameLayout rootView, FrameLayout rootLayout, ImageView closeButton, FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPromoBinding bind(View view) {
        int id = R.id.closeButton;
        ImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.loadingLayout;
            FrameLayout loadingLayout = ViewBindings.findChildViewById(view, id);
            if (loadingLayout != null) {
                return new ActivityPromoBinding((FrameLayout) view, (FrameLayout) view, closeButton, loadingLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
