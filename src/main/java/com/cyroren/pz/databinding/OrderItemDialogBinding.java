/*
 * Inflates or wraps the order-item dialog layout and gives callers typed references to its views.
 * inflate inflates R.layout.order_item_dialog and hands the result to bind, or a caller can pass a
 * view it already holds straight to bind. bind resolves ten child views by ID in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Every field is set once in
 * the private constructor and never reassigned.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.cyroren.pz.ui.widget.StrokeView;

/**
 * Binding for order_item_dialog.xml.
 */
public final class OrderItemDialogBinding implements ViewBinding {
    /**
     * The outer view passed to bind and returned by getRoot; it is a different view from
     * rootLayout, which is a child found by its own ID.
     */
    public final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final ImageView close;
    public final ImageView image;
    public final TextView name;
    public final TextView brand;
    public final TextView quantityPrice;
    public final StrokeView stroke;
    public final TextView amount;
    public final TextView promo;
    public final Button button;

    private OrderItemDialogBinding(LinearLayout rootView, LinearLayout rootLayout, ImageView close, ImageView image, TextView name, TextView brand, TextView quantityPrice, StrokeView stroke, TextView amount, TextView promo, Button button) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.close = close;
        this.image = image;
        this.name = name;
        this.brand = brand;
        this.quantityPrice = quantityPrice;
        this.stroke = stroke;
        this.amount = amount;
        this.promo = promo;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout parameters and the root is attached
     * nowhere; the caller must place it in a dialog or window itself.
     */
    public static OrderItemDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done afterwards with addView, so
     * the layout root is returned rather than the parent; parent must be non-null when
     * attachToParent is true.
     */
    public static OrderItemDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_item_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id before its lookup, so a null result falls through the nested ifs with id
     * still naming that view; e.g. if image is absent after rootLayout and close were found, id
     * equals R.id.image and the message names image. The root is cast to LinearLayout only after
     * all ten children are found.
     */
    public static OrderItemDialogBinding bind(View rootView) {
        int id;
        id = R.id.root_layout;
        LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout != null) {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.name;
                    TextView name = ViewBindings.findChildViewById(rootView, id);
                    if (name != null) {
                        id = R.id.brand;
                        TextView brand = ViewBindings.findChildViewById(rootView, id);
                        if (brand != null) {
                            id = R.id.quantity_price;
                            TextView quantityPrice = ViewBindings.findChildViewById(rootView, id);
                            if (quantityPrice != null) {
                                id = R.id.stroke;
                                StrokeView stroke = ViewBindings.findChildViewById(rootView, id);
                                if (stroke != null) {
                                    id = R.id.amount;
                                    TextView amount = ViewBindings.findChildViewById(rootView, id);
                                    if (amount != null) {
                                        id = R.id.promo;
                                        TextView promo = ViewBindings.findChildViewById(rootView, id);
                                        if (promo != null) {
                                            id = R.id.button;
                                            Button button = ViewBindings.findChildViewById(rootView, id);
                                            if (button != null) {
                                                return new OrderItemDialogBinding((LinearLayout) rootView, rootLayout, close, image, name, brand, quantityPrice, stroke, amount, promo, button);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the message
        // names a layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
