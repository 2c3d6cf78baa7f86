/*
 * Binds a filter facet row with a name text and a count text. inflate loads the layout and
 * delegates to bind, which resolves both views and builds the holder.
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
 * Binding for item_filter_facet.xml.
 */
public final class ItemFilterFacetBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView nameText;
    public final TextView countText;

    private ItemFilterFacetBinding(LinearLayout rootView, TextView nameText, TextView countText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFilterFacetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told never to attach, so it returns the row root rather than the parent. The
     * root is then added to parent only on request, which requires a non-null parent in that case.
     */
    public static ItemFilterFacetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_facet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * name_text is searched first, and count_text only after name_text is found. id tracks the
     * current search, so the message names the first missing view.
     */
    public static ItemFilterFacetBinding bind(View rootView) {
        int id = R.id.name_text;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText != null) {
                return new ItemFilterFacetBinding((LinearLayout) rootView, nameText, countText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
