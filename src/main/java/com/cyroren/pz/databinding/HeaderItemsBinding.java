/*
 * Wraps the header_items layout, a LinearLayout root with one required TextView child,
 * second_text. The inflate overloads build the view tree and hand it to bind, which is also the
 * entry point for a tree inflated elsewhere.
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
 * Binding for header_items.xml.
 */
public final class HeaderItemsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView secondText;

    private HeaderItemsBinding(LinearLayout rootView, TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static HeaderItemsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeaderItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes inflation; adding to it happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.header_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeaderItemsBinding bind(View rootView) {
        // With a single required child, id never changes, so the exception always names
        // second_text.
        int id = R.id.second_text;
        TextView secondText = ViewBindings.findChildViewById(rootView, id);
        if (secondText != null) {
            return new HeaderItemsBinding((LinearLayout) rootView, secondText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
