/*
 * Binds a filter row whose frame root holds one CheckedTextView. inflate loads the layout, and
 * bind finds that view and builds the holder only when it exists.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_filter.xml.
 */
public final class ItemFilterBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CheckedTextView secondCheckedText;

    private ItemFilterBinding(FrameLayout rootView, CheckedTextView secondCheckedText) {
        this.rootView = rootView;
        this.secondCheckedText = secondCheckedText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent only when attachToParent is true, so
     * bind always gets the row root. A null parent is allowed only with attachToParent false.
     */
    public static ItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view there is no nesting. A found second_checked_text is wrapped with
     * the root cast to FrameLayout; otherwise the exception names second_checked_text.
     */
    public static ItemFilterBinding bind(View rootView) {
        int id = R.id.second_checked_text;
        CheckedTextView secondCheckedText = ViewBindings.findChildViewById(rootView, id);
        if (secondCheckedText != null) {
            return new ItemFilterBinding((FrameLayout) rootView, secondCheckedText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
