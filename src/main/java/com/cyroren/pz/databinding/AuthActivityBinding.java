/*
 * Binds the auth_activity layout: a LinearLayout root with one required FrameLayout, contentFrame.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for auth_activity.
 */
public final class AuthActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout contentFrame;

    private AuthActivityBinding(LinearLayout rootView, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws with contentFrame's resource name if it is absent; the root must be a LinearLayout.
     */
    public static AuthActivityBinding bind(View view) {
        int id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            return new AuthActivityBinding((LinearLayout) view, contentFrame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
