/*
 * Binds the item_nested_list layout: a LinearLayout root holding an included header section and a
 * RecyclerView. bind finds both views, then wraps the header view in its own
 * ItemTextHeaderSectionBinding. Callers reach the header's children through that nested binding
 * rather than through a plain View.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_nested_list.xml.
 */
public final class ItemNestedListBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Nested binding built from the view with ID header; its fields belong to the included layout,
     * not to this one.
     */
    public final ItemTextHeaderSectionBinding header;
    public final RecyclerView recyclerView;

    private ItemNestedListBinding(LinearLayout rootView, ItemTextHeaderSectionBinding header, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemNestedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNestedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_nested_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNestedListBinding bind(View rootView) {
        int id;
        id = R.id.header;
        // Fetched as a plain View because ItemTextHeaderSectionBinding.bind, called at
        // construction below, resolves its inner structure.
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The nested bind runs only after both lookups here have returned non-null views.
        return new ItemNestedListBinding((LinearLayout) rootView, ItemTextHeaderSectionBinding.bind(header), recyclerView);
    }
}
