/*
 * Binds the activity_qr_order layout: a LinearLayout root with a required QR ImageView and two
 * required buttons, share and copy. bind checks them in that order and throws on the first one
 * missing.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for activity_qr_order.
 */
public final class ActivityQrOrderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView qrImage;
    public final Button shareButton;
    public final Button copyButton;

    private ActivityQrOrderBinding(LinearLayout rootView, ImageView qrImage, Button shareButton, Button copyButton) {
        this.rootView = rootView;
        this.qrImage = qrImage;
        this.shareButton = shareButton;
        this.copyButton = copyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only after the previous one has succeeded.
     */
    public static ActivityQrOrderBinding bind(View view) {
        // id is updated before each lookup, so the exception names the view that was not found.
        int id = R.id.qrImage;
        ImageView qrImage = ViewBindings.findChildViewById(view, id);
        if (qrImage != null) {
            id = R.id.shareButton;
            Button shareButton = ViewBindings.findChildViewById(view, id);
            if (shareButton != null) {
                id = R.id.copyButton;
                Button copyButton = ViewBindings.findChildViewById(view, id);
                if (copyButton != null) {
                    // Requires the root to be a LinearLayout.
                    return new ActivityQrOrderBinding((LinearLayout) view, qrImage, shareButton, copyButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
