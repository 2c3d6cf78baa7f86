/*
 * Wraps an item_bank row, a LinearLayout with a logo ImageView and a name TextView. The inflate
 * overloads create the row and bind resolves both children, so a binding that is returned holds
 * both views.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_bank.xml.
 */
public final class ItemBankBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView bankLogo;
    public final TextView bankName;

    private ItemBankBinding(LinearLayout rootView, ImageView bankLogo, TextView bankName) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.bankName = bankName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the row is returned unattached and the caller decides where it
     * goes.
     */
    public static ItemBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bankLogo is looked up first, so a row missing both children reports bankLogo. The resource
     * name for the message comes from rootView's resources.
     */
    public static ItemBankBinding bind(View rootView) {
        int id;
        id = R.id.bankLogo;
        ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
        if (bankLogo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bankName;
        TextView bankName = ViewBindings.findChildViewById(rootView, id);
        if (bankName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast requires a LinearLayout.
        return new ItemBankBinding((LinearLayout) rootView, bankLogo, bankName);
    }
}
