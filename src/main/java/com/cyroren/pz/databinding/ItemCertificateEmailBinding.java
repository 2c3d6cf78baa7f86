/*
 * Binds the item_certificate_email layout: a Material TextInputLayout and a TextInputEditText
 * under a LinearLayout root. bind requires both, finding the container first and then the edit
 * text, and reports the first id it cannot find.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.cyroren.pz.R;

/**
 * Binding for item_certificate_email.xml.
 */
public final class ItemCertificateEmailBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The Material wrapper that can show hint and error state around an edit text; bind requires
     * it to exist.
     */
    public final TextInputLayout layoutContainer;
    public final TextInputEditText editText;

    private ItemCertificateEmailBinding(LinearLayout rootView, TextInputLayout layoutContainer, TextInputEditText editText) {
        this.rootView = rootView;
        this.layoutContainer = layoutContainer;
        this.editText = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemCertificateEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root to parent when asked, so the return is always this
     * layout's root; parent must be non-null in that case.
     */
    public static ItemCertificateEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_certificate_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCertificateEmailBinding bind(View rootView) {
        int id = R.id.layout_container;
        TextInputLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
        if (layoutContainer != null) {
            // Only reached after layout_container was found; if edit_text is missing, the message
            // names edit_text.
            id = R.id.edit_text;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                return new ItemCertificateEmailBinding((LinearLayout) rootView, layoutContainer, editText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
