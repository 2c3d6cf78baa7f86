/*
 * Binds fragment_articles, a FrameLayout root whose single RecyclerView is exposed as list.
 * inflate creates the tree, attaches it if asked, and hands it to bind, which fails fast if the
 * list is absent.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_articles.xml.
 */
public final class FragmentArticlesBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView list;

    private FragmentArticlesBinding(FrameLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentArticlesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentArticlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true while parent is null, the addView call below throws.
        View root = inflater.inflate(R.layout.fragment_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentArticlesBinding bind(View rootView) {
        int id;
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        // Throwing here ensures list is non-null in any binding this method returns.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout root is a FrameLayout.
        return new FragmentArticlesBinding((FrameLayout) rootView, list);
    }
}
