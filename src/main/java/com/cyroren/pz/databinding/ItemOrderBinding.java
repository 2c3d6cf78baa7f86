/*
 * Binds item_order, an order row with status, order number, date, address and price texts, a
 * RecyclerView of items, a route Button and a delete ImageView. bind searches the eight children
 * in a nested chain and builds the binding only when the chain reaches its innermost step. Any
 * null drops out to one shared throw. The root LinearLayout also serves as the card field, and
 * inflate always finishes by calling bind on the new root.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_order.xml.
 */
public final class ItemOrderBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Same LinearLayout as rootView; both constructor arguments come from casting the root.
     */
    public final LinearLayout card;
    public final TextView status;
    public final TextView orderNumber;
    public final TextView date;
    public final TextView address;
    public final TextView price;
    public final RecyclerView items;
    public final Button route;
    public final ImageView delete;

    private ItemOrderBinding(LinearLayout rootView, LinearLayout card, TextView status, TextView orderNumber, TextView date, TextView address, TextView price, RecyclerView items, Button route, ImageView delete) {
        this.rootView = rootView;
        this.card = card;
        this.status = status;
        this.orderNumber = orderNumber;
        this.date = date;
        this.address = address;
        this.price = price;
        this.items = items;
        this.route = route;
        this.delete = delete;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because each check nests the next, id at the throw equals the first ID whose lookup returned
     * null. With status and order_number present but date missing, the message names date, and the
     * later five IDs are never searched.
     */
    public static ItemOrderBinding bind(View rootView) {
        int id = R.id.status;
        TextView status = ViewBindings.findChildViewById(rootView, id);
        if (status != null) {
            id = R.id.order_number;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber != null) {
                id = R.id.date;
                TextView date = ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = R.id.address;
                    TextView address = ViewBindings.findChildViewById(rootView, id);
                    if (address != null) {
                        id = R.id.price;
                        TextView price = ViewBindings.findChildViewById(rootView, id);
                        if (price != null) {
                            id = R.id.items;
                            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
                            if (items != null) {
                                id = R.id.route;
                                Button route = ViewBindings.findChildViewById(rootView, id);
                                if (route != null) {
                                    id = R.id.delete;
                                    ImageView delete = ViewBindings.findChildViewById(rootView, id);
                                    if (delete != null) {
                                        // Innermost step, where all eight children are non-null.
                                        // Both the rootView and card casts are unchecked and throw
                                        // ClassCastException for a root that is not a
                                        // LinearLayout.
                                        return new ItemOrderBinding((LinearLayout) rootView, (LinearLayout) rootView, status, orderNumber, date, address, price, items, route, delete);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every missing child; getResourceName turns the stored int back
        // into the full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
