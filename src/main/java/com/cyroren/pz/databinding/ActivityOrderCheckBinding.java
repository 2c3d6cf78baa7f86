/*
 * Binds the activity_order_check layout: a LinearLayout root that also serves as rootLayout, with
 * one required FrameLayout, contentFrame, inside it.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_order_check.
 */
public final class ActivityOrderCheckBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView; bind passes the root view for both.
     */
    public final LinearLayout rootLayout;
    public final FrameLayout contentFrame;

    private ActivityOrderCheckBinding(LinearLayout rootView, LinearLayout rootLayout, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOrderCheckBinding bind(View view) {
        int id = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
        if (contentFrame != null) {
            // Only contentFrame is looked up; the root is the view itself and is cast to
            // LinearLayout for both fields.
            return new ActivityOrderCheckBinding((LinearLayout) view, (LinearLayout) view, contentFrame);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
