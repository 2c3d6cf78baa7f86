/*
 * Binds item_news_list: a FrameLayout root around a LinearLayout container with an image, a title,
 * a date and a description. bind resolves the five children one after another with a null check
 * after each. Only when every lookup succeeds does it pass them, together with the cast root, to
 * the private constructor. The inflate overloads create the view tree and funnel into bind, so
 * every binding, however obtained, has all six fields non-null.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_news_list.xml.
 */
public final class ItemNewsListBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Inner LinearLayout under the FrameLayout root; it is a separate object from getRoot().
     */
    public final LinearLayout container;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView descriptionText;

    private ItemNewsListBinding(FrameLayout rootView, LinearLayout container, ImageView imageView, TextView titleText, TextView dateText, TextView descriptionText) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.titleText = titleText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemNewsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, since addView is called on it directly.
     */
    public static ItemNewsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The local id is reused for each lookup so the error path can name whichever ID failed. For
     * example, if dateText is absent the message reports the dateText resource, and
     * descriptionText is never searched.
     */
    public static ItemNewsListBinding bind(View rootView) {
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.descriptionText;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Unchecked cast: a root that is not a FrameLayout throws ClassCastException here, after
        // all children were found.
        return new ItemNewsListBinding((FrameLayout) rootView, container, imageView, titleText, dateText, descriptionText);
    }
}
