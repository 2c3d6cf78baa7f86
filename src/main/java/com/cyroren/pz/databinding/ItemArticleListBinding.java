/*
 * Wraps an item_article_list row, a ConstraintLayout with an image, a date text and a title. Both
 * inflate overloads pass the inflated tree to bind. bind checks the three children one at a time
 * and throws on the first missing one, so a returned binding never holds a null view.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_article_list.xml.
 */
public final class ItemArticleListBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView textDate;
    public final TextView title;

    private ItemArticleListBinding(ConstraintLayout rootView, ImageView image, TextView textDate, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.textDate = textDate;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemArticleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemArticleListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order image, text_date, title, and each throws as soon as it comes back
     * null. A row missing both text_date and title therefore reports text_date.
     */
    public static ItemArticleListBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.text_date;
        TextView textDate = ViewBindings.findChildViewById(rootView, id);
        if (textDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs the root itself to be a ConstraintLayout; otherwise it throws
        // ClassCastException after all lookups have succeeded.
        return new ItemArticleListBinding((ConstraintLayout) rootView, image, textDate, title);
    }
}
