package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.R;

/**
 * Binding for fragment_item_availability.xml.
 */
public final class FragmentItemAvailabilityBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentItemAvailabilityBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentItemAvailabilityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentItemAvailabilityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_availability, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentItemAvailabilityBinding bind(View rootView) {
        return new FragmentItemAvailabilityBinding((FrameLayout) rootView);
    }
}
