/*
 * Wraps a layout whose single TextView is both the root and the value view, so bind performs no
 * child lookup and only checks and casts the view it is given.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.cyroren.pz.R;

/**
 * Binding for item_description.xml. The layout is a single TextView, which is both the root and
 * the value view.
 */
public final class ItemDescriptionBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView value;

    private ItemDescriptionBinding(TextView rootView, TextView value) {
        this.rootView = rootView;
        this.value = value;
    }

    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null root is rejected with an exception named rootView. Otherwise the view is cast to
     * TextView, which throws ClassCastException for any other type, and is stored in both fields,
     * so value and getRoot return the same object.
     */
    public static ItemDescriptionBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new ItemDescriptionBinding(textView, textView);
    }
}
