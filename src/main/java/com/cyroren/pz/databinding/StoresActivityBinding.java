/*
 * Wraps the stores screen's inflated LinearLayout root, looking up its app bar, search row, region
 * search text and content frame by id. bind checks these four views in a fixed order and stops at
 * the first one missing, and the thrown message names that view.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for stores_activity.
 */
public final class StoresActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Same object as rootView: the root is exposed both through getRoot and as this public field.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout appBarLayout;
    public final LinearLayout llSearchLayout;
    public final TextView regionSearch;
    public final FrameLayout contentFrame;

    private StoresActivityBinding(LinearLayout rootView, LinearLayout rootLayout, LinearLayout appBarLayout, LinearLayout llSearchLayout, TextView regionSearch, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.llSearchLayout = llSearchLayout;
        this.regionSearch = regionSearch;
        this.contentFrame = contentFrame;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StoresActivityBinding bind(View view) {
        // id is reassigned before each lookup so that the single throw after the nested checks
        // reports the failing view; for example, if regionSearch is absent, id is
        // R.id.regionSearch when control falls through.
        int id = R.id.appBarLayout;
        LinearLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.llSearchLayout;
            LinearLayout llSearchLayout = ViewBindings.findChildViewById(view, id);
            if (llSearchLayout != null) {
                id = R.id.regionSearch;
                TextView regionSearch = ViewBindings.findChildViewById(view, id);
                if (regionSearch != null) {
                    id = R.id.contentFrame;
                    FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
                    if (contentFrame != null) {
                        // The root is cast to LinearLayout once per field; a root of another type
                        // throws ClassCastException.
                        return new StoresActivityBinding((LinearLayout) view, (LinearLayout) view, appBarLayout, llSearchLayout, regionSearch, contentFrame);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
