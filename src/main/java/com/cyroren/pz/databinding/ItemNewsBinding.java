/*
 * Binds item_news, a FrameLayout root containing a MaterialCardView, an ImageView and a TextView.
 * The inflate overloads produce the root and delegate to bind. bind resolves the three children in
 * a fixed order and constructs the binding only when all are present.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for item_news.xml.
 */
public final class ItemNewsBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Card container from the Material Components library, found by ID under the root rather than
     * being the root itself.
     */
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView titleView;

    private ItemNewsBinding(FrameLayout rootView, MaterialCardView card, ImageView image, TextView titleView) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.titleView = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run card, image, title_view in that order. With image and title_view both missing,
     * the exception names image because the method throws at the first null.
     */
    public static ItemNewsBinding bind(View rootView) {
        int id;
        id = R.id.card;
        MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all three lookups returned non-null; the FrameLayout cast is
        // unchecked.
        return new ItemNewsBinding((FrameLayout) rootView, card, image, titleView);
    }
}
