/*
 * Holds the views of one row of the check_order_item layout: a name, a count, a price, a
 * crossed-out price and a divider, all required. The row's root is a LinearLayout. The inflate
 * overloads create the row, optionally attach it to a parent, and pass it to bind. bind looks up
 * each child in order and throws at the first one absent.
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
 * Binding for check_order_item.xml.
 */
public final class CheckOrderItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView name;
    public final TextView count;
    public final TextView price;
    public final TextView priceCrossed;
    /**
     * A plain View, since bind only needs the view to exist, whatever its type.
     */
    public final View divider;

    private CheckOrderItemBinding(LinearLayout rootView, TextView name, TextView count, TextView price, TextView priceCrossed, View divider) {
        this.rootView = rootView;
        this.name = name;
        this.count = count;
        this.price = price;
        this.priceCrossed = priceCrossed;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the row is not attached.
     */
    public static CheckOrderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckOrderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without adding the row. It is
        // added only when attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.check_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run one after another, and each throws at once. For example, a row lacking
     * priceCrossed fails with that view's resource name, and divider is never looked up.
     */
    public static CheckOrderItemBinding bind(View rootView) {
        int id;
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.count;
        TextView count = ViewBindings.findChildViewById(rootView, id);
        if (count == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.price;
        TextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.priceCrossed;
        TextView priceCrossed = ViewBindings.findChildViewById(rootView, id);
        if (priceCrossed == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all five children are found; the root is cast to LinearLayout.
        return new CheckOrderItemBinding((LinearLayout) rootView, name, count, price, priceCrossed, divider);
    }
}
