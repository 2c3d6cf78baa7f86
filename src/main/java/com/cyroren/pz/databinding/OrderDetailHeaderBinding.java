/*
 * Binds the order_detail_header layout, a FrameLayout root with one required TextView. bind finds
 * the text view, returns the holder on success and otherwise throws, naming the ID. Both inflate
 * overloads end in that call.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for order_detail_header.xml.
 */
public final class OrderDetailHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView text;

    private OrderDetailHeaderBinding(FrameLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for a detached inflate with no parent, so the root carries no parent layout
     * params.
     */
    public static OrderDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; the flag only controls the explicit addView that follows.
        View root = inflater.inflate(R.layout.order_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderDetailHeaderBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        // On success bind returns here, so the throw below is reached only when the text view is
        // absent, and it reports R.id.text.
        if (text != null) {
            return new OrderDetailHeaderBinding((FrameLayout) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
