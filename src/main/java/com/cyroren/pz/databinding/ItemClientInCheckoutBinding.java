/*
 * Holds the customer-details form of checkout as three pairs of Material text fields for name,
 * phone and document. Each pair is an outer TextInputLayout with its inner TextInputEditText. The
 * TextInputLayout is the Material wrapper that displays hints and error text, while the edit field
 * holds the typed input, so callers need both references of each pair. inflate loads the layout
 * and delegates to bind, which resolves all six children before constructing the holder.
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
 * Binding for item_client_in_checkout.xml.
 */
public final class ItemClientInCheckoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameEdit;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout documentLayout;
    public final TextInputEditText documentEdit;

    private ItemClientInCheckoutBinding(LinearLayout rootView, TextInputLayout nameLayout, TextInputEditText nameEdit, TextInputLayout phoneLayout, TextInputEditText phoneEdit, TextInputLayout documentLayout, TextInputEditText documentEdit) {
        this.rootView = rootView;
        this.nameLayout = nameLayout;
        this.nameEdit = nameEdit;
        this.phoneLayout = phoneLayout;
        this.phoneEdit = phoneEdit;
        this.documentLayout = documentLayout;
        this.documentEdit = documentEdit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemClientInCheckoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly, and the root is added to parent only when attachToParent
     * is true, which then requires a non-null parent. The single-argument overload passes a null
     * parent, so no parent is available to build layout parameters for the root.
     */
    public static ItemClientInCheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_client_in_checkout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go outer layout, then inner edit, for each pair. id always names the view currently
     * being searched, so if phone_edit is absent the exception reports phone_edit even though
     * phone_layout was found. findChildViewById returns null rather than throwing, which is why
     * each result is checked.
     */
    public static ItemClientInCheckoutBinding bind(View rootView) {
        int id = R.id.name_layout;
        TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameLayout != null) {
            id = R.id.name_edit;
            TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit != null) {
                id = R.id.phone_layout;
                TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                if (phoneLayout != null) {
                    id = R.id.phone_edit;
                    TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
                    if (phoneEdit != null) {
                        id = R.id.document_layout;
                        TextInputLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (documentLayout != null) {
                            id = R.id.document_edit;
                            TextInputEditText documentEdit = ViewBindings.findChildViewById(rootView, id);
                            if (documentEdit != null) {
                                return new ItemClientInCheckoutBinding((LinearLayout) rootView, nameLayout, nameEdit, phoneLayout, phoneEdit, documentLayout, documentEdit);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
