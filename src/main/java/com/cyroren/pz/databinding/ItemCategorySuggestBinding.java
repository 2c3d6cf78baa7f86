/*
 * Binds the item_category_suggest layout, exposing two text views under a LinearLayout root.
 * Unlike the nested chains elsewhere, bind checks each view and throws right away, so name is
 * looked up before parent_name and is the one reported when both are missing.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_category_suggest.xml.
 */
public final class ItemCategorySuggestBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView name;
    public final TextView parentName;

    private ItemCategorySuggestBinding(LinearLayout rootView, TextView name, TextView parentName) {
        this.rootView = rootView;
        this.name = name;
        this.parentName = parentName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root is detached and carries no parent layout params.
     */
    public static ItemCategorySuggestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCategorySuggestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_suggest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategorySuggestBinding bind(View rootView) {
        int id;
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after name was found; id is overwritten here so that a failure below
        // reports parent_name, not name.
        id = R.id.parent_name;
        TextView parentName = ViewBindings.findChildViewById(rootView, id);
        if (parentName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Casting the root assumes the layout's top element is a LinearLayout; another type throws
        // ClassCastException.
        return new ItemCategorySuggestBinding((LinearLayout) rootView, name, parentName);
    }
}
