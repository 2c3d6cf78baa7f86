/*
 * Binds fragment_news_detail. inflate builds the layout, and bind looks up a SwipeRefreshLayout
 * (swipeLayout) and a RecyclerView (secondList) below the root, then casts the root to
 * FrameLayout. The lookups run in that order and stop at the first missing view, throwing a
 * NullPointerException whose message carries that view's resource name. So a layout lacking both
 * views reports only swipeLayout.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_news_detail.xml.
 */
public final class FragmentNewsDetailBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView secondList;

    private FragmentNewsDetailBinding(FrameLayout rootView, SwipeRefreshLayout swipeLayout, RecyclerView secondList) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.secondList = secondList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here and the optional addView below does the attaching, so
        // a null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_news_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewsDetailBinding bind(View rootView) {
        int id;
        id = R.id.swipeLayout;
        SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when swipeLayout was found. id is reused so the error below names the
        // secondList resource.
        id = R.id.secondList;
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
        if (secondList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentNewsDetailBinding((FrameLayout) rootView, swipeLayout, secondList);
    }
}
