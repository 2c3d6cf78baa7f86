/*
 * Wraps an already inflated view as a typed binding through bind, its only entry point; getRoot
 * and the public list field return the same RecyclerView, so callers may use either.
 */
package com.cyroren.pz.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for bonus_card_dialog (the bonus card screen), whose root is the list itself.
 */
public final class SeldeNexDialogBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView list;

    private SeldeNexDialogBinding(RecyclerView rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static SeldeNexDialogBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A view that is not a RecyclerView throws ClassCastException here, and no child lookup is
        // done.
        RecyclerView list = (RecyclerView) view;
        return new SeldeNexDialogBinding(list, list);
    }
}
