/*
 * Gives typed access to the fragment_faq layout: a RecyclerView and a button under a FrameLayout
 * root. bind checks the list first, then the button, and throws on the first one missing, so a
 * returned binding has both views non-null.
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
 * Binding for fragment_faq.xml.
 */
public final class FragmentFaqBinding implements ViewBinding {
    /**
     * Private, unlike some sibling bindings, so the root is only reachable through getRoot.
     */
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final Button faqButton;

    private FragmentFaqBinding(FrameLayout rootView, RecyclerView recyclerView, Button faqButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.faqButton = faqButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is done by hand after inflation, so attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id first, so the message names the view that failed; with both views
     * absent, only recycler_view is reported because the check stops there.
     */
    public static FragmentFaqBinding bind(View rootView) {
        int id;
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.faq_button;
        Button faqButton = ViewBindings.findChildViewById(rootView, id);
        if (faqButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // A root of any type other than FrameLayout makes this cast throw ClassCastException.
        return new FragmentFaqBinding((FrameLayout) rootView, recyclerView, faqButton);
    }
}
