/*
 * Wraps the web screen's inflated LinearLayout root and exposes its content frame; bind checks
 * only that one child.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for web_activity.
 */
public final class WebActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout contentFrame;

    private WebActivityBinding(LinearLayout rootView, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebActivityBinding bind(View view) {
        int id = R.id.contentFrame;
        // A missing contentFrame falls through to the throw, whose message names
        // R.id.contentFrame's resource. A root that is not a LinearLayout instead fails the cast
        // on the return.
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            return new WebActivityBinding((LinearLayout) view, contentFrame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
