/*
 * Binds the SBP payment dialog layout, a FrameLayout around one RecyclerView. inflate creates the
 * tree from R.layout.sbp_payment_dialog and calls bind, which requires a child with ID
 * recyclerView and throws a NullPointerException naming it when it is absent.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for sbp_payment_dialog.xml.
 */
public final class SbpPaymentDialogBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private SbpPaymentDialogBinding(FrameLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static SbpPaymentDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SbpPaymentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sbp_payment_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The RecyclerView is checked before the root is cast, so an absent list is reported as a
     * NullPointerException even if the root is also not a FrameLayout; with the list present, a
     * root of another type throws ClassCastException.
     */
    public static SbpPaymentDialogBinding bind(View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new SbpPaymentDialogBinding((FrameLayout) rootView, recyclerView);
    }
}
