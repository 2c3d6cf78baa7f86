/*
 * Binds the specials layout, a FrameLayout root with a single RecyclerView under
 * R.id.second_recycler. inflate builds the tree, and bind wraps it after checking that view
 * exists.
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
 * Binding for fragment_specials.xml.
 */
public final class FragmentSpecialsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView secondRecycler;

    private FragmentSpecialsBinding(FrameLayout rootView, RecyclerView secondRecycler) {
        this.rootView = rootView;
        this.secondRecycler = secondRecycler;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent and does not attach.
     */
    public static FragmentSpecialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent gets the root only when attachToParent is true, and it must then be non-null.
     */
    public static FragmentSpecialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_specials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A layout without R.id.second_recycler makes this throw NullPointerException with that ID's
     * resource name.
     */
    public static FragmentSpecialsBinding bind(View rootView) {
        int id;
        id = R.id.second_recycler;
        RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
        if (secondRecycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentSpecialsBinding((FrameLayout) rootView, secondRecycler);
    }
}
