/*
 * Binds item_order_header_section, whose root view is itself a TextView, so rootView and title are
 * the same object. inflate hands the inflated view to bind, which does no child lookup.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.R;

/**
 * Binding for item_order_header_section.xml.
 */
public final class ItemOrderHeaderSectionBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView title;

    private ItemOrderHeaderSectionBinding(TextView rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemOrderHeaderSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderHeaderSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOrderHeaderSectionBinding bind(View rootView) {
        // The layout's only view is its root, so there is nothing to search for. A null root
        // throws NullPointerException, and a root that is not a TextView throws ClassCastException
        // on the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same reference as the root, kept as a second field so callers can reach it by name.
        TextView title = (TextView) rootView;
        return new ItemOrderHeaderSectionBinding((TextView) rootView, title);
    }
}
