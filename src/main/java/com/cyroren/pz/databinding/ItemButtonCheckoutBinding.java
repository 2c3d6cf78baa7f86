/*
 * Binds the item_button_checkout layout, giving code typed access to a separator, a text view, a
 * button and a progress bar under a LinearLayout root. bind checks the four ids in a fixed order,
 * and the first one not found stops the chain; inflate only creates the tree and delegates to
 * bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_button_checkout.xml.
 */
public final class ItemButtonCheckoutBinding implements ViewBinding {
    /**
     * Public, so callers can read the root directly as well as through getRoot; both give the same
     * view.
     */
    public final LinearLayout rootView;
    public final View separator;
    public final TextView tvAgreement;
    public final Button buttonPay;
    public final ProgressBar progressBar;

    private ItemButtonCheckoutBinding(LinearLayout rootView, View separator, TextView tvAgreement, Button buttonPay, ProgressBar progressBar) {
        this.rootView = rootView;
        this.separator = separator;
        this.tvAgreement = tvAgreement;
        this.buttonPay = buttonPay;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemButtonCheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation; attaching happens
     * separately so that the returned root is the item itself.
     */
    public static ItemButtonCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_button_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemButtonCheckoutBinding bind(View rootView) {
        // id is reused for each lookup, so when the chain breaks it still holds the id that
        // failed; for example, with separator and tv_agreement found but button_pay absent, the
        // exception names button_pay.
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement != null) {
                id = R.id.button_pay;
                Button buttonPay = ViewBindings.findChildViewById(rootView, id);
                if (buttonPay != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        return new ItemButtonCheckoutBinding((LinearLayout) rootView, separator, tvAgreement, buttonPay, progressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
