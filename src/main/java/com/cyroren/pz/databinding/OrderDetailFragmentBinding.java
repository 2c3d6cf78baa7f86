/*
 * Binds order_detail_fragment, whose root is itself a RecyclerView, so there are no child views to
 * look up. bind checks for null, casts the root and stores that same object under both of its
 * fields. The inflate overloads feed the inflated root into bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.R;

/**
 * Binding for order_detail_fragment.xml (the order details screen: its sections' list is the root).
 */
public final class OrderDetailFragmentBinding implements ViewBinding {
    public final RecyclerView rootView;
    /**
     * The same instance as rootView, exposed under a second name.
     */
    public final RecyclerView list;

    private OrderDetailFragmentBinding(RecyclerView rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView;
    }

    public static OrderDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderDetailFragmentBinding bind(View rootView) {
        // Rejects null explicitly with the message "rootView", since no child lookup here would
        // otherwise fail on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // There is no missing-view path: a root that is not a RecyclerView fails with a
        // ClassCastException.
        RecyclerView list = (RecyclerView) rootView;
        // Passing list twice makes rootView and list the same RecyclerView.
        return new OrderDetailFragmentBinding(list, list);
    }
}
