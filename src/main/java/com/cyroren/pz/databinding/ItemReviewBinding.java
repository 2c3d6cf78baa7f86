/*
 * Binds the item_review layout: a FrameLayout root holding a ConstraintLayout card with a client
 * name, a date, a rating bar and a message view. inflate loads the layout, optionally adds it to a
 * parent, then calls bind. bind resolves the five children in a fixed order and either returns a
 * fully populated instance or throws. Unlike several bindings here, the root field is public, so
 * callers can read it directly as well as through getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_review.xml.
 */
public final class ItemReviewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ConstraintLayout cardView;
    public final TextView clientNameView;
    public final TextView dateView;
    public final RatingBar ratingBar;
    public final TextView messageView;

    private ItemReviewBinding(FrameLayout rootView, ConstraintLayout cardView, TextView clientNameView, TextView dateView, RatingBar ratingBar, TextView messageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clientNameView = clientNameView;
        this.dateView = dateView;
        this.ratingBar = ratingBar;
        this.messageView = messageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemReviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the explicit addView does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups nest, so the first null skips every later search and falls through to the single
     * throw below.
     */
    public static ItemReviewBinding bind(View rootView) {
        int id = R.id.card_view;
        ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.client_name_view;
            TextView clientNameView = ViewBindings.findChildViewById(rootView, id);
            if (clientNameView != null) {
                id = R.id.date_view;
                TextView dateView = ViewBindings.findChildViewById(rootView, id);
                if (dateView != null) {
                    id = R.id.rating_bar;
                    RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        id = R.id.message_view;
                        TextView messageView = ViewBindings.findChildViewById(rootView, id);
                        if (messageView != null) {
                            return new ItemReviewBinding((FrameLayout) rootView, cardView, clientNameView, dateView, ratingBar, messageView);
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, so the message names the first missing view.
        // Example: if card_view and client_name_view are found but date_view is absent, id equals
        // R.id.date_view here, and rating_bar and message_view are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
