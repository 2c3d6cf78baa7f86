/*
 * Binds the item_certificate layout, holding an image and three text views under a LinearLayout
 * root. bind walks the four ids in the order image, status, date, price, nesting each lookup in
 * the previous success. Only a full match returns a holder; any gap falls through to a single
 * throw that names the id in hand.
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
 * Binding for item_certificate.xml.
 */
public final class ItemCertificateBinding implements ViewBinding {
    /**
     * Public and identical to what getRoot returns.
     */
    public final LinearLayout rootView;
    public final ImageView image;
    public final TextView status;
    public final TextView date;
    public final TextView price;

    private ItemCertificateBinding(LinearLayout rootView, ImageView image, TextView status, TextView date, TextView price) {
        this.rootView = rootView;
        this.image = image;
        this.status = status;
        this.date = date;
        this.price = price;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCertificateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lends layout params during inflation and receives the root only when attachToParent
     * is true, in which case it must be non-null.
     */
    public static ItemCertificateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCertificateBinding bind(View rootView) {
        int id;
        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status != null) {
                id = R.id.date;
                TextView date = ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    id = R.id.price;
                    TextView price = ViewBindings.findChildViewById(rootView, id);
                    if (price != null) {
                        return new ItemCertificateBinding((LinearLayout) rootView, image, status, date, price);
                    }
                }
            }
        }
        // id still holds the failed lookup; with image and status found but date missing, id is
        // R.id.date and missingId is its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a bad layout at bind time as a NullPointerException rather than later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
