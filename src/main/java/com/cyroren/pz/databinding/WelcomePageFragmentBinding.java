/*
 * Wraps a welcome page's inflated LinearLayout root, exposing its image and text by id; bind
 * checks image first, then text.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for welcome_page_fragment.
 */
public final class WelcomePageFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView image;
    public final TextView text;

    private WelcomePageFragmentBinding(LinearLayout rootView, ImageView image, TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WelcomePageFragmentBinding bind(View view) {
        // id is updated before each lookup, so the single throw names the first missing view:
        // image if it is absent, otherwise text.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                // A root other than a LinearLayout fails this cast only after both children were
                // found.
                return new WelcomePageFragmentBinding((LinearLayout) view, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
