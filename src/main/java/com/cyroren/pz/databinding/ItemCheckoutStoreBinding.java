/*
 * Binds the store row of checkout: the name, phone, schedule icon and text, payment method and
 * distance views, plus the details container. inflate builds the view tree and passes its root to
 * bind. bind looks up the seven children in declaration order and only then calls the private
 * constructor, so a returned binding never holds a null field.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_checkout_store.xml.
 */
public final class ItemCheckoutStoreBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView nameText;
    public final LinearLayout detailsLayout;
    public final TextView phoneText;
    public final ImageView scheduleImage;
    public final TextView scheduleText;
    public final TextView payMethodText;
    public final TextView distanceText;

    private ItemCheckoutStoreBinding(LinearLayout rootView, TextView nameText, LinearLayout detailsLayout, TextView phoneText, ImageView scheduleImage, TextView scheduleText, TextView payMethodText, TextView distanceText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.phoneText = phoneText;
        this.scheduleImage = scheduleImage;
        this.scheduleText = scheduleText;
        this.payMethodText = payMethodText;
        this.distanceText = distanceText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCheckoutStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to inflate while not attaching lets the inflater derive layout parameters
     * from it. When attachToParent is true the root is added afterwards, so parent must then be
     * non-null or addView fails.
     */
    public static ItemCheckoutStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkout_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous success, and id is reassigned just before each
     * search, so on failure id holds the first missing view. For example, if name_text and
     * details_layout exist but phone_text does not, the thrown message ends with the resource name
     * of phone_text. The root is cast to LinearLayout, so binding a view of any other type fails
     * with ClassCastException.
     */
    public static ItemCheckoutStoreBinding bind(View rootView) {
        int id = R.id.name_text;
        TextView nameText = ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout != null) {
                id = R.id.phone_text;
                TextView phoneText = ViewBindings.findChildViewById(rootView, id);
                if (phoneText != null) {
                    id = R.id.schedule_image;
                    ImageView scheduleImage = ViewBindings.findChildViewById(rootView, id);
                    if (scheduleImage != null) {
                        id = R.id.schedule_text;
                        TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
                        if (scheduleText != null) {
                            id = R.id.pay_method_text;
                            TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
                            if (payMethodText != null) {
                                id = R.id.distance_text;
                                TextView distanceText = ViewBindings.findChildViewById(rootView, id);
                                if (distanceText != null) {
                                    return new ItemCheckoutStoreBinding((LinearLayout) rootView, nameText, detailsLayout, phoneText, scheduleImage, scheduleText, payMethodText, distanceText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name in package:type/entry form, so the
        // message points to the exact layout entry rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
