/*
 * Wraps the stores layout's root FrameLayout without any child lookups; the root itself serves as
 * both the root and the container field.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_stores.xml: the root is the container the list and map screens are put into.
 */
public final class FragmentStoresBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same object as rootView; bind passes the root for both.
     */
    public final FrameLayout consumerContainer;

    private FragmentStoresBinding(FrameLayout rootView, FrameLayout consumerContainer) {
        this.rootView = rootView;
        this.consumerContainer = consumerContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentStoresBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * R is referenced by its full name because it is not imported here. The root is attached to
     * parent only when asked.
     */
    public static FragmentStoresBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.cyroren.pz.R.layout.fragment_stores, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Rejects a null root explicitly, because casting null to FrameLayout would succeed and store
     * null in both fields. A root that is not a FrameLayout throws ClassCastException at the cast.
     */
    public static FragmentStoresBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout consumerContainer = (FrameLayout) rootView;
        return new FragmentStoresBinding(consumerContainer, consumerContainer);
    }
}
