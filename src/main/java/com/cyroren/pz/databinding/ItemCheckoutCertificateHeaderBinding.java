/*
 * Binds the item_checkout_certificate_header layout, a CardView root with one text view; inflate
 * creates the tree and bind finds the text by id.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_checkout_certificate_header.xml.
 */
public final class ItemCheckoutCertificateHeaderBinding implements ViewBinding {
    /**
     * Public and the same CardView that getRoot returns.
     */
    public final CardView rootView;
    public final TextView text;

    private ItemCheckoutCertificateHeaderBinding(CardView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static ItemCheckoutCertificateHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The card is inflated detached so this returns the card itself; when attachToParent is true
     * it is then added to parent, which must be non-null.
     */
    public static ItemCheckoutCertificateHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkout_certificate_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckoutCertificateHeaderBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            // The cast assumes the layout's root is a CardView; any other type throws
            // ClassCastException.
            return new ItemCheckoutCertificateHeaderBinding((CardView) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
