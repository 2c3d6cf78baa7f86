/*
 * Binds the item_special_header layout, which has a LinearLayout root and seven required children:
 * an image, an ad badge, name, date and description texts, a fade FrameLayout and a read-more
 * TextView. bind checks each ID in a fixed sequence and stops at the first one it cannot find.
 * Only when all seven resolve does it construct the holder, so no field of a returned instance is
 * ever null. The inflate overloads differ only in whether a parent is supplied and the root
 * attached.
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
 * Binding for item_special_header.xml.
 */
public final class ItemSpecialHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageView;
    public final TextView adBadge;
    public final TextView nameView;
    public final TextView dateView;
    /**
     * Typed as FrameLayout, so the layout must declare this ID on a FrameLayout or a subclass of
     * it for the assignment in bind to succeed.
     */
    public final FrameLayout fadeView;
    public final TextView descriptionView;
    /**
     * Typed as TextView, so the read-more control offers TextView methods such as setText without
     * a cast.
     */
    public final TextView readMoreButton;

    private ItemSpecialHeaderBinding(LinearLayout rootView, ImageView imageView, TextView adBadge, TextView nameView, TextView dateView, FrameLayout fadeView, TextView descriptionView, TextView readMoreButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.adBadge = adBadge;
        this.nameView = nameView;
        this.dateView = dateView;
        this.fadeView = fadeView;
        this.descriptionView = descriptionView;
        this.readMoreButton = readMoreButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSpecialHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSpecialHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root the parent's layout params.
        // The addView below then attaches it only when asked.
        View root = inflater.inflate(R.layout.item_special_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSpecialHeaderBinding bind(View rootView) {
        int id;
        // Lookups run in declaration order. For example, if dateView and readMoreButton are both
        // absent, the exception names dateView because it is checked first.
        id = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.adBadge;
        TextView adBadge = ViewBindings.findChildViewById(rootView, id);
        if (adBadge == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.nameView;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dateView;
        TextView dateView = ViewBindings.findChildViewById(rootView, id);
        if (dateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.fadeView;
        // The generic lookup returns the type the variable expects, so a view with this ID that is
        // not a FrameLayout fails with a ClassCastException rather than the missing-view
        // exception.
        FrameLayout fadeView = ViewBindings.findChildViewById(rootView, id);
        if (fadeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.descriptionView;
        TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.readMoreButton;
        TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
        if (readMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The LinearLayout cast happens last, after every child has been found under the root.
        return new ItemSpecialHeaderBinding((LinearLayout) rootView, imageView, adBadge, nameView, dateView, fadeView, descriptionView, readMoreButton);
    }
}
