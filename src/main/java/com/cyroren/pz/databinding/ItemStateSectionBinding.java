/*
 * Binds the item_state_section layout: a FrameLayout root around a button, a LinearLayout
 * container, an image and two texts. bind walks nested null checks in the order button, container,
 * image, text, title, and builds the holder only in the innermost branch. Every failure falls
 * through to one shared throw, which reports whichever ID was being tried when the chain broke.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_state_section.xml.
 */
public final class ItemStateSectionBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button button;
    public final LinearLayout container;
    public final ImageView image;
    public final TextView text;
    public final TextView title;

    private ItemStateSectionBinding(FrameLayout rootView, Button button, LinearLayout container, ImageView image, TextView text, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.container = container;
        this.image = image;
        this.text = text;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemStateSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStateSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_state_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStateSectionBinding bind(View rootView) {
        // Each successful lookup overwrites id before the next one, so when the chain breaks id
        // holds the first missing ID.
        int id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                // Each lookup runs only if every earlier one succeeded, so a missing button skips
                // the remaining four lookups entirely.
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.text;
                    TextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            return new ItemStateSectionBinding((FrameLayout) rootView, button, container, image, text, title);
                        }
                    }
                }
            }
        }
        // Worked case: if button and container resolve but image does not, control leaves the
        // nesting with id set to R.id.image, and the message reports that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
