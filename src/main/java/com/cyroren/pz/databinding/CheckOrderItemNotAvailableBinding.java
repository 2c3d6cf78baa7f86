/*
 * Wraps the root of the check_order_item_not_available layout without looking up any child views.
 * inflate builds the view tree and then hands it to bind, which only rejects null and casts the
 * root to LinearLayout.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.R;

/**
 * Binding for check_order_item_not_available.xml.
 */
public final class CheckOrderItemNotAvailableBinding implements ViewBinding {
    private final LinearLayout rootView;

    private CheckOrderItemNotAvailableBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CheckOrderItemNotAvailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CheckOrderItemNotAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so parent only supplies layout parameters
        // here. Attaching happens afterwards through addView, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.check_order_item_not_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CheckOrderItemNotAvailableBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here instead of being
        // wrapped.
        return new CheckOrderItemNotAvailableBinding((LinearLayout) rootView);
    }
}
