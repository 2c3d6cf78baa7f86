/*
 * Binds an existing host_activity view tree to typed fields for its content frame and progress
 * bar. There is no inflate method, so the caller must inflate or set the layout first and pass its
 * root to bind.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for host_activity.
 */
public final class HostActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout contentFrame;
    public final ProgressBar progress;

    private HostActivityBinding(LinearLayout rootView, FrameLayout contentFrame, ProgressBar progress) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a LinearLayout containing both children. If contentFrame is found but
     * progress is not, id has moved on to R.id.progress and the message names that id.
     */
    public static HostActivityBinding bind(View view) {
        int id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                return new HostActivityBinding((LinearLayout) view, contentFrame, progress);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
