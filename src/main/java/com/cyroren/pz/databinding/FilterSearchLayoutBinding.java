/*
 * Collects the filter and sort controls of a list screen's header. inflate builds
 * filter_search_layout, and bind resolves filter, filter_button, filter_layout, sort, sort_button,
 * sort_layout and sort_text in that order, throwing on the first one missing. The constructor only
 * stores the results, with the LinearLayout root kept private behind getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for filter_search_layout.xml. filter_layout is a View: the list screens whose layout also
 * holds app.binding2.FilterSortBinding (fragment_items) have it as that binding's LinearLayout root.
 */
public final class FilterSearchLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout filter;
    public final ImageView filterButton;
    public final View filterLayout;
    public final LinearLayout sort;
    public final ImageView sortButton;
    public final FrameLayout sortLayout;
    public final TextView sortText;

    private FilterSearchLayoutBinding(LinearLayout rootView, LinearLayout filter, ImageView filterButton, View filterLayout, LinearLayout sort, ImageView sortButton, FrameLayout sortLayout, TextView sortText) {
        this.rootView = rootView;
        this.filter = filter;
        this.filterButton = filterButton;
        this.filterLayout = filterLayout;
        this.sort = sort;
        this.sortButton = sortButton;
        this.sortLayout = sortLayout;
        this.sortText = sortText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FilterSearchLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout parameters during inflation. The later addView attaches the root
     * and needs a non-null parent when attachToParent is true.
     */
    public static FilterSearchLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_search_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven nested checks lead to the return. It is reached only when every lookup succeeded, and
     * falling out at any depth leaves id on the failing ID.
     */
    public static FilterSearchLayoutBinding bind(View rootView) {
        int id = R.id.filter;
        LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
        if (filter != null) {
            id = R.id.filter_button;
            ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton != null) {
                id = R.id.filter_layout;
                // No cast narrower than View is applied here, so this lookup fails only when the
                // ID is absent, not when its class changes.
                View filterLayout = ViewBindings.findChildViewById(rootView, id);
                if (filterLayout != null) {
                    id = R.id.sort;
                    LinearLayout sort = ViewBindings.findChildViewById(rootView, id);
                    if (sort != null) {
                        id = R.id.sort_button;
                        ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
                        if (sortButton != null) {
                            id = R.id.sort_layout;
                            // sortLayout is a FrameLayout, so a view of another class under
                            // sort_layout throws ClassCastException at this assignment rather than
                            // the missing-view error.
                            FrameLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
                            if (sortLayout != null) {
                                id = R.id.sort_text;
                                TextView sortText = ViewBindings.findChildViewById(rootView, id);
                                if (sortText != null) {
                                    return new FilterSearchLayoutBinding((LinearLayout) rootView, filter, filterButton, filterLayout, sort, sortButton, sortLayout, sortText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with filter and filter_button found but filter_layout absent, id is
        // R.id.filter_layout. getResourceName then renders it as the full package:id/filter_layout
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
