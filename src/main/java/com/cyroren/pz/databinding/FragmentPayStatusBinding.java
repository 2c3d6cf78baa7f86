/*
 * Wraps a view that is itself a RecyclerView. bind checks for null, casts the view and stores that
 * one object as both the root and secondList; there are no inflate methods or child lookups.
 */
package com.cyroren.pz.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_pay_status, whose root is the list itself.
 */
public final class FragmentPayStatusBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView secondList;

    private FragmentPayStatusBinding(RecyclerView rootView, RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentPayStatusBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a RecyclerView.
        RecyclerView secondList = (RecyclerView) view;
        return new FragmentPayStatusBinding(secondList, secondList);
    }
}
