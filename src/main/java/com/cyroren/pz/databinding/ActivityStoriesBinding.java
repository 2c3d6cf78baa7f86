/*
 * Binds the activity_stories layout: a FrameLayout root holding one required ViewPager2,
 * secondPager.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_stories.
 */
public final class ActivityStoriesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager2 secondPager;

    private ActivityStoriesBinding(FrameLayout rootView, ViewPager2 secondPager) {
        this.rootView = rootView;
        this.secondPager = secondPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Throws with the pager's resource name if it is absent, and casts the root to FrameLayout.
     */
    public static ActivityStoriesBinding bind(View view) {
        int id = R.id.secondPager;
        ViewPager2 secondPager = ViewBindings.findChildViewById(view, id);
        if (secondPager != null) {
            return new ActivityStoriesBinding((FrameLayout) view, secondPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
