/*
 * Binds item_order_success: a FrameLayout root with one required TextView. bind either returns a
 * binding holding both or throws a NullPointerException naming the missing id.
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
 * Binding for item_order_success.xml.
 */
public final class ItemOrderSuccessBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView textView;

    private ItemOrderSuccessBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single lookup, so id is never reassigned; a null result skips the constructor and goes
     * straight to the throw.
     */
    public static ItemOrderSuccessBinding bind(View rootView) {
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemOrderSuccessBinding((FrameLayout) rootView, textView);
        }
        // Only reached when textView was not found beneath the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
