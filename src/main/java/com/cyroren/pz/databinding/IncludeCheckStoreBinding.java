/*
 * Wraps the include_check_store layout, a ConstraintLayout root around a RecyclerView named
 * itemsRecyclerView. The inflate overloads create the tree and bind resolves the list, so a
 * returned binding always holds a non-null RecyclerView.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for include_check_store.xml.
 */
public final class IncludeCheckStoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView itemsRecyclerView;

    private IncludeCheckStoreBinding(ConstraintLayout rootView, RecyclerView itemsRecyclerView) {
        this.rootView = rootView;
        this.itemsRecyclerView = itemsRecyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static IncludeCheckStoreBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static IncludeCheckStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_check_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts an already inflated tree. The lookup searches under rootView, and when the list is
     * absent the exception names itemsRecyclerView using rootView's resources.
     */
    public static IncludeCheckStoreBinding bind(View rootView) {
        int id;
        id = R.id.itemsRecyclerView;
        RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (itemsRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast needs rootView to be a ConstraintLayout.
        return new IncludeCheckStoreBinding((ConstraintLayout) rootView, itemsRecyclerView);
    }
}
