/*
 * Binds the item_checkout_date layout, three text views under a LinearLayout root. bind resolves
 * title, warning and date in that order, nesting each lookup in the previous success, and throws
 * naming the first absent id; inflate builds the tree and defers to bind.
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
 * Binding for item_checkout_date.xml.
 */
public final class ItemCheckoutDateBinding implements ViewBinding {
    /**
     * Public and identical to the view getRoot returns.
     */
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView warning;
    public final TextView date;

    private ItemCheckoutDateBinding(LinearLayout rootView, TextView title, TextView warning, TextView date) {
        this.rootView = rootView;
        this.title = title;
        this.warning = warning;
        this.date = date;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCheckoutDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params while inflating; attaching is a separate addView, so
     * the result is the row, not the parent.
     */
    public static ItemCheckoutDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkout_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCheckoutDateBinding bind(View rootView) {
        // For example, if title and warning resolve but date does not, id ends as R.id.date and
        // the exception names date.
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.warning;
            TextView warning = ViewBindings.findChildViewById(rootView, id);
            if (warning != null) {
                id = R.id.date;
                TextView date = ViewBindings.findChildViewById(rootView, id);
                if (date != null) {
                    return new ItemCheckoutDateBinding((LinearLayout) rootView, title, warning, date);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
