/*
 * Wraps the include_check_order_sheet layout, a FrameLayout root with one required child,
 * checkStoreContainer. Both inflate overloads end in bind, which checks that the child exists
 * before building the binding.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for include_check_order_sheet.xml.
 */
public final class IncludeCheckOrderSheetBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Typed only as View, so callers must cast it to use anything more specific about the
     * container.
     */
    public final View checkStoreContainer;

    private IncludeCheckOrderSheetBinding(FrameLayout rootView, View checkStoreContainer) {
        this.rootView = rootView;
        this.checkStoreContainer = checkStoreContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static IncludeCheckOrderSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeCheckOrderSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here and the view is added by hand below. An attach
        // request with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.include_check_order_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCheckOrderSheetBinding bind(View rootView) {
        int id;
        id = R.id.checkStoreContainer;
        View checkStoreContainer = ViewBindings.findChildViewById(rootView, id);
        if (checkStoreContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Needs rootView to be a FrameLayout; another type throws ClassCastException.
        return new IncludeCheckOrderSheetBinding((FrameLayout) rootView, checkStoreContainer);
    }
}
