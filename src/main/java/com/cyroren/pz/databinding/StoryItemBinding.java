/*
 * Inflates or wraps story_item, a ConstraintLayout holding an image and an outline view. Both
 * inflate overloads funnel into bind, which requires both children and throws NullPointerException
 * naming the resource of whichever is missing first, checking image before outline.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for story_item.xml.
 */
public final class StoryItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    /**
     * Typed as a plain View, so callers get no widget-specific methods on it.
     */
    public final View outline;

    private StoryItemBinding(ConstraintLayout rootView, ImageView image, View outline) {
        this.rootView = rootView;
        this.image = image;
        this.outline = outline;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when a parent is given, so the returned view is the item
        // root itself; a non-null parent still supplies its layout params.
        View root = inflater.inflate(R.layout.story_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoryItemBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.outline;
        View outline = ViewBindings.findChildViewById(rootView, id);
        if (outline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root that is not a ConstraintLayout fails this cast only after both lookups have
        // succeeded.
        return new StoryItemBinding((ConstraintLayout) rootView, image, outline);
    }
}
