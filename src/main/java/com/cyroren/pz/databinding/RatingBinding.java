/*
 * Binds the rating dialog layout R.layout.app_rate_dialog to typed fields: a close image, a star
 * RatingBar, a send row and the send button. inflate creates the view tree and defers to bind,
 * which looks the four children up in that order and stops at the first one not found with a
 * NullPointerException naming it.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for app_rate_dialog.xml.
 */
public final class RatingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeBtn;
    public final RatingBar rateStar;
    public final LinearLayout sendLayout;
    public final Button sendBtn;

    private RatingBinding(LinearLayout rootView, ImageView closeBtn, RatingBar rateStar, LinearLayout sendLayout, Button sendBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.rateStar = rateStar;
        this.sendLayout = sendLayout;
        this.sendBtn = sendBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the latest lookup; if rate_star is absent, the nested ifs fall
     * through with id equal to R.id.rate_star, so the message names rate_star, and send_layout and
     * send_btn are never searched.
     */
    public static RatingBinding bind(View rootView) {
        int id = R.id.close_btn;
        ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
        if (closeBtn != null) {
            id = R.id.rate_star;
            RatingBar rateStar = ViewBindings.findChildViewById(rootView, id);
            if (rateStar != null) {
                id = R.id.send_layout;
                LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
                if (sendLayout != null) {
                    id = R.id.send_btn;
                    Button sendBtn = ViewBindings.findChildViewById(rootView, id);
                    if (sendBtn != null) {
                        return new RatingBinding((LinearLayout) rootView, closeBtn, rateStar, sendLayout, sendBtn);
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so the cast of the root to LinearLayout is
        // never tried on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
