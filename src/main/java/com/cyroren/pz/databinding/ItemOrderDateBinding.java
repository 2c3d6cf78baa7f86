/*
 * Binds item_order_date, a detailed order view with copy and QR controls, number, title and status
 * texts, a progress RecyclerView, and rate, cancel-info, address, payment, subtitle and note
 * texts. bind casts the root first, then searches twelve children in a deeply nested chain whose
 * innermost step alone constructs the binding. Any missing child ends the chain and reaches one
 * failure path that reports the last ID tried. inflate only creates and optionally attaches the
 * root before delegating to bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_order_date.xml.
 */
public final class ItemOrderDateBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Same object as rootView, produced by casting the root rather than by an ID lookup.
     */
    public final LinearLayout rootLayout;
    public final ImageView copy;
    public final TextView qrButton;
    public final TextView number;
    public final TextView title;
    /**
     * Typed as RecyclerView, so the view with ID progress must be a RecyclerView or the assignment
     * throws ClassCastException.
     */
    public final RecyclerView progress;
    public final TextView status;
    public final TextView rate;
    public final TextView cancelInfo;
    public final TextView address;
    public final TextView payment;
    public final TextView subtitle;
    public final TextView note;

    private ItemOrderDateBinding(LinearLayout rootView, LinearLayout rootLayout, ImageView copy, TextView qrButton, TextView number, TextView title, RecyclerView progress, TextView status, TextView rate, TextView cancelInfo, TextView address, TextView payment, TextView subtitle, TextView note) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.copy = copy;
        this.qrButton = qrButton;
        this.number = number;
        this.title = title;
        this.progress = progress;
        this.status = status;
        this.rate = rate;
        this.cancelInfo = cancelInfo;
        this.address = address;
        this.payment = payment;
        this.subtitle = subtitle;
        this.note = note;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOrderDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, a null parent throws at addView after inflation has already run.
     */
    public static ItemOrderDateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: copy, qr_button, number, title, progress, status, rate,
     * cancelInfo, address, payment, subtitle, note. Since id is overwritten just before each
     * lookup, a root lacking rate but having the six earlier views fails with rate's name, and the
     * five later IDs are never looked up.
     */
    public static ItemOrderDateBinding bind(View rootView) {
        int id;
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when all children exist.
        LinearLayout rootLayout = (LinearLayout) rootView;
        id = R.id.copy;
        ImageView copy = ViewBindings.findChildViewById(rootView, id);
        if (copy != null) {
            id = R.id.qr_button;
            TextView qrButton = ViewBindings.findChildViewById(rootView, id);
            if (qrButton != null) {
                id = R.id.number;
                TextView number = ViewBindings.findChildViewById(rootView, id);
                if (number != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = R.id.progress;
                        RecyclerView progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            id = R.id.status;
                            TextView status = ViewBindings.findChildViewById(rootView, id);
                            if (status != null) {
                                id = R.id.rate;
                                TextView rate = ViewBindings.findChildViewById(rootView, id);
                                if (rate != null) {
                                    id = R.id.cancelInfo;
                                    TextView cancelInfo = ViewBindings.findChildViewById(rootView, id);
                                    if (cancelInfo != null) {
                                        id = R.id.address;
                                        TextView address = ViewBindings.findChildViewById(rootView, id);
                                        if (address != null) {
                                            id = R.id.payment;
                                            TextView payment = ViewBindings.findChildViewById(rootView, id);
                                            if (payment != null) {
                                                id = R.id.subtitle;
                                                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitle != null) {
                                                    id = R.id.note;
                                                    TextView note = ViewBindings.findChildViewById(rootView, id);
                                                    if (note != null) {
                                                        // Reached only when all twelve lookups succeeded.
                                                        // rootView is cast again here, yielding the same
                                                        // object already held in rootLayout.
                                                        return new ItemOrderDateBinding((LinearLayout) rootView, rootLayout, copy, qrButton, number, title, progress, status, rate, cancelInfo, address, payment, subtitle, note);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the failed lookup. Resolving it to a resource name happens only
        // on this error path, so successful binds never query Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
