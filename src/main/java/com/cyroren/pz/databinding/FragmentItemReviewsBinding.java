/*
 * Binds the reviews screen: a RecyclerView of reviews and a button to leave one, under a
 * LinearLayout root that is also exposed as a public field. inflate creates the views, and bind
 * checks both children before constructing the binding.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for fragment_item_reviews.xml.
 */
public final class FragmentItemReviewsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView reviewsList;
    public final Button leaveReviewButton;

    private FragmentItemReviewsBinding(LinearLayout rootView, RecyclerView reviewsList, Button leaveReviewButton) {
        this.rootView = rootView;
        this.reviewsList = reviewsList;
        this.leaveReviewButton = leaveReviewButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemReviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added only when attachToParent is set, which then needs a
     * non-null parent.
     */
    public static FragmentItemReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks leave id at the failed lookup: if reviewsList is null, the button is never
     * looked up and the message names reviews_list; otherwise a null button names
     * leave_review_button.
     */
    public static FragmentItemReviewsBinding bind(View rootView) {
        int id = R.id.reviews_list;
        RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
        if (reviewsList != null) {
            id = R.id.leave_review_button;
            Button leaveReviewButton = ViewBindings.findChildViewById(rootView, id);
            if (leaveReviewButton != null) {
                return new FragmentItemReviewsBinding((LinearLayout) rootView, reviewsList, leaveReviewButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
