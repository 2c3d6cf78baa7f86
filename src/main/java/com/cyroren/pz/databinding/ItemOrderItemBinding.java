/*
 * Binds item_order_item, giving typed access to a FrameLayout root and its image, arrivalStatus,
 * price and quantity views. Both inflate overloads end in bind. bind looks up the four children
 * one after another, checking each right after its lookup instead of nesting, and throws on the
 * first one that is missing.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_order_item.xml.
 */
public final class ItemOrderItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView image;
    public final TextView arrivalStatus;
    public final TextView price;
    public final TextView quantity;

    private ItemOrderItemBinding(FrameLayout rootView, ImageView image, TextView arrivalStatus, TextView price, TextView quantity) {
        this.rootView = rootView;
        this.image = image;
        this.arrivalStatus = arrivalStatus;
        this.price = price;
        this.quantity = quantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root gets its layout params, but attaches only when asked;
     * attachToParent true with a null parent throws from addView.
     */
    public static ItemOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup has its own null check, so the exception message always names the id just
     * searched. For example, a layout without price throws naming R.id.price, and quantity is
     * never looked up.
     */
    public static ItemOrderItemBinding bind(View rootView) {
        // Holds the id currently being searched, so the message can name it.
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.arrivalStatus;
        TextView arrivalStatus = ViewBindings.findChildViewById(rootView, id);
        if (arrivalStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.quantity;
        TextView quantity = ViewBindings.findChildViewById(rootView, id);
        if (quantity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all four views are found; rootView must be a FrameLayout or the cast
        // throws ClassCastException.
        return new ItemOrderItemBinding((FrameLayout) rootView, image, arrivalStatus, price, quantity);
    }
}
