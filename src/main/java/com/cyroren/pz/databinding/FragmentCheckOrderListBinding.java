/*
 * Gives typed access to the fragment_check_order_list layout, whose only required child is one
 * RecyclerView under a FrameLayout root. Inflation goes through bind, so a returned binding always
 * holds a non-null list.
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
 * Binding for fragment_check_order_list.xml.
 */
public final class FragmentCheckOrderListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView secondList;

    private FragmentCheckOrderListBinding(FrameLayout rootView, RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentCheckOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_check_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCheckOrderListBinding bind(View rootView) {
        int id;
        id = R.id.second_list;
        // findChildViewById searches the descendants of rootView, not rootView itself, so the list
        // cannot be the root view.
        RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
        if (secondList != null) {
            // A root that is not a FrameLayout makes this cast throw ClassCastException.
            return new FragmentCheckOrderListBinding((FrameLayout) rootView, secondList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
