/*
 * Binds item_offer_special_tab, a FrameLayout root around one CheckedTextView. inflate builds and
 * optionally attaches the root, then bind finds the CheckedTextView by ID and wraps both.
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
 * Binding for item_offer_special_tab.xml.
 */
public final class ItemOfferSpecialTabBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * A CheckedTextView, so this text view also carries a checked state alongside its text.
     */
    public final CheckedTextView text;

    private ItemOfferSpecialTabBinding(FrameLayout rootView, CheckedTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemOfferSpecialTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferSpecialTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer_special_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOfferSpecialTabBinding bind(View rootView) {
        int id;
        id = R.id.text;
        // The lookup's generic result is assigned to CheckedTextView. If the view with ID text is
        // another type, the assignment throws ClassCastException rather than the
        // NullPointerException below.
        CheckedTextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemOfferSpecialTabBinding((FrameLayout) rootView, text);
    }
}
