/*
 * Connects the item_boolean_filter_section layout to typed code: the inflate overloads build the
 * view tree and hand its root to bind, which looks up the one switch by id and wraps the root and
 * the switch in an immutable holder.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_boolean_filter_section.xml.
 */
public final class ItemBooleanFilterSectionBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * The switch found under the root by R.id.switch_view; it is non-null whenever bind returns.
     */
    public final SwitchCompat switchView;

    private ItemBooleanFilterSectionBinding(FrameLayout rootView, SwitchCompat switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemBooleanFilterSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBooleanFilterSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the call returns the new root
        // rather than the parent; the root is then added by hand below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_boolean_filter_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBooleanFilterSectionBinding bind(View rootView) {
        int id;
        id = R.id.switch_view;
        SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
        if (switchView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemBooleanFilterSectionBinding((FrameLayout) rootView, switchView);
    }
}
