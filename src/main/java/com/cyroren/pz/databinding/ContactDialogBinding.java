/*
 * Gives a contact dialog typed access to its header and its mail, call1 and site text views.
 * inflate builds the contact_dialog tree, and bind resolves the four views in that order before
 * the private constructor stores them. Each lookup is guarded separately, and the first absent
 * view stops binding with a NullPointerException naming its ID.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for contact_dialog.xml.
 */
public final class ContactDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView header;
    public final TextView mail;
    public final TextView call1;
    public final TextView site;

    private ContactDialogBinding(LinearLayout rootView, TextView header, TextView mail, TextView call1, TextView site) {
        this.rootView = rootView;
        this.header = header;
        this.mail = mail;
        this.call1 = call1;
        this.site = site;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ContactDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and attaches afterwards. If attachToParent is true and parent is null,
     * addView throws.
     */
    public static ContactDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.contact_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses an early throw after each lookup instead of nested checks. The outcome is the same,
     * since each guard reports the ID it has just looked up.
     */
    public static ContactDialogBinding bind(View rootView) {
        int id;
        id = R.id.header;
        TextView header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.mail;
        TextView mail = ViewBindings.findChildViewById(rootView, id);
        if (mail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.call1;
        TextView call1 = ViewBindings.findChildViewById(rootView, id);
        if (call1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.site;
        TextView site = ViewBindings.findChildViewById(rootView, id);
        if (site == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast happens last, after all four lookups. A root that is not a LinearLayout
        // but holds every child therefore fails only here, with ClassCastException.
        return new ContactDialogBinding((LinearLayout) rootView, header, mail, call1, site);
    }
}
