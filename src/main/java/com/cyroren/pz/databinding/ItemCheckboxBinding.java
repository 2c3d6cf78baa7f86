/*
 * Binds the item_checkbox layout: inflate builds a FrameLayout root, and bind finds its single
 * CheckBox by id and wraps both in a holder.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_checkbox.xml.
 */
public final class ItemCheckboxBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Found under the root by R.id.second_check_box; non-null whenever bind returns.
     */
    public final CheckBox secondCheckBox;

    private ItemCheckboxBinding(FrameLayout rootView, CheckBox secondCheckBox) {
        this.rootView = rootView;
        this.secondCheckBox = secondCheckBox;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent may be null only when attachToParent is false; otherwise addView is called on it
     * after inflation.
     */
    public static ItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view inflated elsewhere, as long as its root is a FrameLayout containing
     * that id.
     */
    public static ItemCheckboxBinding bind(View rootView) {
        int id = R.id.second_check_box;
        CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (secondCheckBox != null) {
            return new ItemCheckboxBinding((FrameLayout) rootView, secondCheckBox);
        }
        // Runs only when the checkbox id is not found under the root; the message carries the full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
