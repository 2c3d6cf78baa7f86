/*
 * Binds item_property_detail: a LinearLayout root holding a name TextView and a value TextView.
 * inflate passes the inflated root to bind, which finds tvName then tvValue and throws a
 * NullPointerException naming the first one missing.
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
 * Binding for item_property_detail.xml.
 */
public final class ItemPropertyDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvValue;

    private ItemPropertyDetailBinding(LinearLayout rootView, TextView tvName, TextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPropertyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params; attaching is done by hand and needs a non-null parent.
     */
    public static ItemPropertyDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_property_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each view right after its lookup; if tvName is missing, tvValue is never searched and
     * the message names R.id.tvName.
     */
    public static ItemPropertyDetailBinding bind(View rootView) {
        int id;
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.tvValue;
        TextView tvValue = ViewBindings.findChildViewById(rootView, id);
        if (tvValue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when both views exist; the root must be a LinearLayout or the cast throws
        // ClassCastException.
        return new ItemPropertyDetailBinding((LinearLayout) rootView, tvName, tvValue);
    }
}
