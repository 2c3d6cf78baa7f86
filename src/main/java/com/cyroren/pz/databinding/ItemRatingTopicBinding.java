/*
 * Binds item_rating_topic: a LinearLayout root with an icon ImageView and a title TextView.
 * inflate passes the root to bind, which requires both children and throws naming the first
 * missing id. rootView is public and is the same object getRoot returns.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_rating_topic.xml.
 */
public final class ItemRatingTopicBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    private ItemRatingTopicBinding(LinearLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemRatingTopicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent's layout params and adds the root only when attachToParent is true.
     */
    public static ItemRatingTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rating_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches icon first, then title. If icon is missing, title is never looked up and id stays
     * R.id.icon for the message.
     */
    public static ItemRatingTopicBinding bind(View rootView) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // Reached only when both children are found; the root must be a LinearLayout.
                return new ItemRatingTopicBinding((LinearLayout) rootView, icon, title);
            }
        }
        // Turns the failing id into its resource name and fails before any binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
