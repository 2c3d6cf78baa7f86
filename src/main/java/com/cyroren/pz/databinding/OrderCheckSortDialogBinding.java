/*
 * Binds the order_check_sort_dialog layout, a LinearLayout root with two TextView options for
 * price and distance. Only the three-argument inflate is offered, so callers always state the
 * parent and whether to attach. bind resolves both options through nested checks and builds the
 * holder, or reports the first missing ID.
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
 * Binding for order_check_sort_dialog.xml.
 */
public final class OrderCheckSortDialogBinding implements ViewBinding {
    /**
     * Public, so callers can reach the root directly as well as through getRoot.
     */
    public final LinearLayout rootView;
    public final TextView priceOption;
    public final TextView distanceOption;

    private OrderCheckSortDialogBinding(LinearLayout rootView, TextView priceOption, TextView distanceOption) {
        this.rootView = rootView;
        this.priceOption = priceOption;
        this.distanceOption = distanceOption;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Callers without a parent pass null and false, which inflates a detached root with no parent
     * layout params.
     */
    public static OrderCheckSortDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_check_sort_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderCheckSortDialogBinding bind(View rootView) {
        int id = R.id.price_option;
        TextView priceOption = ViewBindings.findChildViewById(rootView, id);
        if (priceOption != null) {
            // The distance option is looked up only after the price option is found.
            id = R.id.distance_option;
            TextView distanceOption = ViewBindings.findChildViewById(rootView, id);
            if (distanceOption != null) {
                return new OrderCheckSortDialogBinding((LinearLayout) rootView, priceOption, distanceOption);
            }
        }
        // If the price option is missing, id still holds R.id.price_option. If only the distance
        // option is missing, id holds R.id.distance_option.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
