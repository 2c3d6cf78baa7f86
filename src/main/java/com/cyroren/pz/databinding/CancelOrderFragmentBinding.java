/*
 * Binds the cancel_order_fragment layout: a FrameLayout root with a content LinearLayout, a
 * message TextView, a submit Button and a ProgressBar, all required. The inflate overloads create
 * the layout and pass it to bind. bind checks the four children in that order and throws on the
 * first one missing.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for cancel_order_fragment.xml.
 */
public final class CancelOrderFragmentBinding implements ViewBinding {
    /**
     * This root field is public, so callers can reach it directly as well as through getRoot.
     */
    public final FrameLayout rootView;
    public final LinearLayout content;
    public final TextView msg;
    public final Button submitButton;
    public final ProgressBar progress;

    private CancelOrderFragmentBinding(FrameLayout rootView, LinearLayout content, TextView msg, Button submitButton, ProgressBar progress) {
        this.rootView = rootView;
        this.content = content;
        this.msg = msg;
        this.submitButton = submitButton;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached.
     */
    public static CancelOrderFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CancelOrderFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards only on request;
        // attachToParent=true needs a non-null parent.
        View root = inflater.inflate(R.layout.cancel_order_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CancelOrderFragmentBinding bind(View rootView) {
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.msg;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg != null) {
                // The field submitButton is bound to the layout id submit_button.
                id = R.id.submit_button;
                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = R.id.progress;
                    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                    if (progress != null) {
                        // Reached only when all four lookups have succeeded; the root is cast to
                        // FrameLayout.
                        return new CancelOrderFragmentBinding((FrameLayout) rootView, content, msg, submitButton, progress);
                    }
                }
            }
        }
        // For example, if content and msg are found but submit_button is not, id is
        // R.id.submit_button and the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
