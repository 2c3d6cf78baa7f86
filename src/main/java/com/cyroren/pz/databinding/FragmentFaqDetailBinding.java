/*
 * Gives typed access to the fragment_faq_detail layout: a RecyclerView and a button under a
 * FrameLayout root. It follows the same path as the other bindings, with both inflate overloads
 * ending in bind, which verifies each child in order before building the object. The ids
 * recycler_view and button are shared with other layouts, but lookups stay within this root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_faq_detail.xml.
 */
public final class FragmentFaqDetailBinding implements ViewBinding {
    /**
     * Reached only through getRoot, because this field is private.
     */
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final Button button;

    private FragmentFaqDetailBinding(FrameLayout rootView, RecyclerView recyclerView, Button button) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFaqDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentFaqDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the addView below attaches it only when asked, and it needs parent to
        // be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_faq_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFaqDetailBinding bind(View rootView) {
        int id;
        id = R.id.recycler_view;
        // The search covers only the descendants of rootView, so a view with the same id in
        // another layout cannot be picked up.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.button;
        Button button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Both children are non-null here; the cast still requires the root to be a FrameLayout.
        return new FragmentFaqDetailBinding((FrameLayout) rootView, recyclerView, button);
    }
}
