/*
 * Binds fragment_ordered_items to a LinearLayout root and nine required views: two LinearLayouts,
 * an EditText, three ImageViews, a ProgressBar, a Button and a RecyclerView. inflate builds the
 * layout, and bind resolves the nine views in a fixed order. It throws a NullPointerException at
 * the first one missing, naming its resource. Only when all nine are found does it cast the root
 * and construct the holder, which keeps no state beyond these final references.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_ordered_items.xml.
 */
public final class FragmentOrderedItemsBinding implements ViewBinding {
    /**
     * This field is private, so the root is reachable only through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout searchLayout;
    public final EditText searchInput;
    public final ImageView clearIcon;
    public final ProgressBar progressBar;
    public final ImageView sortButton;
    public final ImageView filterButton;
    public final LinearLayout emptyLayout;
    public final Button emptyButton;
    public final RecyclerView recyclerView;

    private FragmentOrderedItemsBinding(LinearLayout rootView, LinearLayout searchLayout, EditText searchInput, ImageView clearIcon, ProgressBar progressBar, ImageView sortButton, ImageView filterButton, LinearLayout emptyLayout, Button emptyButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.progressBar = progressBar;
        this.sortButton = sortButton;
        this.filterButton = filterButton;
        this.emptyLayout = emptyLayout;
        this.emptyButton = emptyButton;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This convenience overload passes no parent, so the root gets no parent layout params and is
     * never attached.
     */
    public static FragmentOrderedItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrderedItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it to parent. The flag then decides whether addView runs, and true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_ordered_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrderedItemsBinding bind(View rootView) {
        int id;
        // Lookups run top to bottom and each failure returns immediately, so views found earlier
        // are simply discarded. With search_layout present but search_input absent, the exception
        // names search_input.
        id = R.id.search_layout;
        LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clear_icon;
        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Each step reassigns id before searching, so the error text reports the current view and
        // not the previous one.
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.sort_button;
        ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
        if (sortButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.filter_button;
        ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
        if (filterButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // empty_layout and empty_button are required like the rest. bind makes no view optional,
        // so removing either from the layout makes every bind call throw.
        id = R.id.empty_layout;
        LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
        if (emptyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_button;
        Button emptyButton = ViewBindings.findChildViewById(rootView, id);
        if (emptyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // This is the last lookup; reaching the constructor below means all nine views were found.
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout root is a LinearLayout and throws ClassCastException
        // otherwise.
        return new FragmentOrderedItemsBinding((LinearLayout) rootView, searchLayout, searchInput, clearIcon, progressBar, sortButton, filterButton, emptyLayout, emptyButton, recyclerView);
    }
}
