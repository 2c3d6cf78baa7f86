/*
 * Binds fragment_orders, a FrameLayout root holding a RecyclerView and a ProgressBar. inflate
 * builds the layout, and bind resolves recycler_view and then loading_view, constructing the
 * holder only when both exist. rootView is public as well as being returned by getRoot.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for fragment_orders.xml.
 */
public final class FragmentOrdersBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;

    private FragmentOrdersBinding(FrameLayout rootView, RecyclerView recyclerView, ProgressBar loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOrdersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false leaves attachment to the addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrdersBinding bind(View rootView) {
        // id tracks the lookup in progress so that the single throw at the end names it. If
        // recycler_view is missing, loading_view is never searched.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                return new FragmentOrdersBinding((FrameLayout) rootView, recyclerView, loadingView);
            }
        }
        // Reached only when one lookup returned null. For example, a present list with no
        // loading_view gives a message ending in id/loading_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
