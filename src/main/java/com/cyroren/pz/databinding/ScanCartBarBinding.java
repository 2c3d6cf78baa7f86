/*
 * Wraps the cart bar row of the scan screen so its button can be reached through a field. Only
 * bind exists: the caller passes the already inflated row, which must be a LinearLayout containing
 * a Button with ID toCartButton, or bind throws.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding of the cart bar in fragment_scan.xml (its cartBar row).
 */
public final class ScanCartBarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button toCartButton;

    private ScanCartBarBinding(LinearLayout rootView, Button toCartButton) {
        this.rootView = rootView;
        this.toCartButton = toCartButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The button is checked before the root is cast, so an absent button is reported as a
     * NullPointerException rather than a ClassCastException.
     */
    public static ScanCartBarBinding bind(View rootView) {
        int id = R.id.toCartButton;
        Button toCartButton = ViewBindings.findChildViewById(rootView, id);
        if (toCartButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ScanCartBarBinding((LinearLayout) rootView, toCartButton);
    }
}
