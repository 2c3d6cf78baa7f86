/*
 * Gives typed access to the views of the fragment_check_order_in_store layout, so callers reach
 * them through final fields instead of repeated lookups. Both inflate overloads end in bind, and a
 * caller holding an already inflated root can call bind directly. bind looks up the four required
 * children in a fixed order and stops at the first one that is absent, so a binding object only
 * exists when every field is non-null.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_check_order_in_store.xml.
 */
public final class FragmentCheckOrderInStoreBinding implements ViewBinding {
    /**
     * Public and final, so callers can read the root directly; it holds the same object getRoot
     * returns.
     */
    public final FrameLayout rootView;
    public final FrameLayout content;
    public final RecyclerView recyclerView;
    public final ProgressBar progress;
    public final Button button;

    private FragmentCheckOrderInStoreBinding(FrameLayout rootView, FrameLayout content, RecyclerView recyclerView, ProgressBar progress, Button button) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.progress = progress;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is never attached.
     */
    public static FragmentCheckOrderInStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckOrderInStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach forced to false so parent only supplies layout params; the addView
        // below attaches the view only on request, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_check_order_in_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckOrderInStoreBinding bind(View rootView) {
        // Keeps the id of the lookup in progress, so a null result falls through to the throw
        // still naming that view; e.g. content found but recycler_view missing leaves id at
        // R.id.recycler_view.
        int id;
        id = R.id.content;
        FrameLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.progress;
                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                if (progress != null) {
                    id = R.id.button;
                    Button button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        // The cast requires the layout root to be a FrameLayout, otherwise
                        // ClassCastException is thrown here.
                        return new FragmentCheckOrderInStoreBinding((FrameLayout) rootView, content, recyclerView, progress, button);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
