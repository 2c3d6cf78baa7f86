/*
 * Binds the referral code layout to typed fields. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, and passes the root to bind. bind looks up six child
 * views by ID and fails on the first one it cannot find. The holder keeps the root and those six
 * views, so a screen binds once and then reads the fields directly.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_referral_code.xml.
 */
public final class FragmentReferralCodeBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView codeView;
    public final TextView parameterView;
    public final Button copyButton;
    public final Button shareButton;
    public final LinearLayout group;
    public final ProgressBar loadingView;

    /**
     * Private so that bind is the only caller, and bind passes only views it has checked for null.
     */
    private FragmentReferralCodeBinding(LinearLayout rootView, TextView codeView, TextView parameterView, Button copyButton, Button shareButton, LinearLayout group, ProgressBar loadingView) {
        this.rootView = rootView;
        this.codeView = codeView;
        this.parameterView = parameterView;
        this.copyButton = copyButton;
        this.shareButton = shareButton;
        this.group = group;
        this.loadingView = loadingView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params until the caller adds
     * it somewhere.
     */
    public static FragmentReferralCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching, and the root is added afterward by hand. The
     * parent is still passed so the root's layout attributes resolve against it. When
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static FragmentReferralCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_referral_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up code, parameter, copy, share, group and loading in that order. It throws
     * NullPointerException naming the first ID not found; for example, if only the share button is
     * absent, the message carries its resource name and the last two lookups never run.
     */
    public static FragmentReferralCodeBinding bind(View rootView) {
        int id;
        id = R.id.code_view;
        TextView codeView = ViewBindings.findChildViewById(rootView, id);
        if (codeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.parameter_view;
        TextView parameterView = ViewBindings.findChildViewById(rootView, id);
        if (parameterView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.copy_button;
        Button copyButton = ViewBindings.findChildViewById(rootView, id);
        if (copyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.share_button;
        Button shareButton = ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.group;
        LinearLayout group = ViewBindings.findChildViewById(rootView, id);
        if (group == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.loading_view;
        ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
        if (loadingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here after every lookup has passed.
        return new FragmentReferralCodeBinding((LinearLayout) rootView, codeView, parameterView, copyButton, shareButton, group, loadingView);
    }
}
