/*
 * Binds the rate-request screen R.layout.request_rate_activity: a RatingBar plus rate and close
 * buttons. inflate inflates the layout and delegates to bind, which checks rating_bar, button_rate
 * and button_close in that order. It returns a binding only when all three are present and
 * otherwise throws a NullPointerException whose message names the first ID not found.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for request_rate_activity.xml.
 */
public final class RequestRateActivityBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root directly or through getRoot; both give the same
     * LinearLayout.
     */
    public final LinearLayout rootView;
    public final RatingBar ratingBar;
    public final Button buttonRate;
    public final Button buttonClose;

    private RequestRateActivityBinding(LinearLayout rootView, RatingBar ratingBar, Button buttonRate, Button buttonClose) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.buttonRate = buttonRate;
        this.buttonClose = buttonClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RequestRateActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RequestRateActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.request_rate_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If buttonRate is not found, id was set to R.id.button_rate just before the search, so the
     * throw below reports button_rate and button_close is never looked up.
     */
    public static RequestRateActivityBinding bind(View rootView) {
        int id;
        id = R.id.rating_bar;
        RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar != null) {
            id = R.id.button_rate;
            Button buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate != null) {
                id = R.id.button_close;
                Button buttonClose = ViewBindings.findChildViewById(rootView, id);
                if (buttonClose != null) {
                    return new RequestRateActivityBinding((LinearLayout) rootView, ratingBar, buttonRate, buttonClose);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
