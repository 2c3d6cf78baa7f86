/*
 * Gives typed access to the fragment_confirm_code layout: labels, a code input with its
 * TextInputLayout wrapper, a help text, a confirm button and a progress bar under a FrameLayout
 * root. bind checks the eight required children in a fixed order. The first null result ends the
 * search with a NullPointerException naming that view, so a returned binding never has a null
 * field. The inflate overloads only create the view hierarchy and then delegate to bind.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_confirm_code.xml.
 */
public final class FragmentConfirmCodeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView sentPhoneNumberLabel;
    public final TextInputLayout codeInputLayout;
    /**
     * Kept separate from codeInputLayout, so callers can reach the edit text directly without
     * going through the wrapper.
     */
    public final TextInputEditText codeInput;
    public final TextView resendCodeLabel;
    public final TextView resendCodeText;
    public final TextView phoneHelp;
    public final Button confirm;
    public final ProgressBar progress;

    private FragmentConfirmCodeBinding(FrameLayout rootView, TextView sentPhoneNumberLabel, TextInputLayout codeInputLayout, TextInputEditText codeInput, TextView resendCodeLabel, TextView resendCodeText, TextView phoneHelp, Button confirm, ProgressBar progress) {
        this.rootView = rootView;
        this.sentPhoneNumberLabel = sentPhoneNumberLabel;
        this.codeInputLayout = codeInputLayout;
        this.codeInput = codeInput;
        this.resendCodeLabel = resendCodeLabel;
        this.resendCodeText = resendCodeText;
        this.phoneHelp = phoneHelp;
        this.confirm = confirm;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentConfirmCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentConfirmCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only supplies layout params; addView then attaches it if
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_confirm_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentConfirmCodeBinding bind(View rootView) {
        // id always tracks the lookup in progress, so both throw sites report the first missing
        // view; e.g. if phone_help is absent, id is R.id.phone_help when control reaches the final
        // throw.
        int id = R.id.sent_phone_number_label;
        TextView sentPhoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
        if (sentPhoneNumberLabel != null) {
            id = R.id.code_input_layout;
            TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout != null) {
                id = R.id.code_input;
                TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
                if (codeInput != null) {
                    id = R.id.resend_code_label;
                    TextView resendCodeLabel = ViewBindings.findChildViewById(rootView, id);
                    if (resendCodeLabel != null) {
                        id = R.id.resend_code_text;
                        TextView resendCodeText = ViewBindings.findChildViewById(rootView, id);
                        // This check throws in place instead of falling through, but it builds the
                        // same message the final throw would, so the result is identical.
                        if (resendCodeText == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        }
                        id = R.id.phone_help;
                        TextView phoneHelp = ViewBindings.findChildViewById(rootView, id);
                        if (phoneHelp != null) {
                            id = R.id.confirm;
                            Button confirm = ViewBindings.findChildViewById(rootView, id);
                            if (confirm != null) {
                                id = R.id.progress;
                                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                if (progress != null) {
                                    // All eight children were found by this point; the remaining
                                    // failure is a ClassCastException if the root is not a
                                    // FrameLayout.
                                    return new FragmentConfirmCodeBinding((FrameLayout) rootView, sentPhoneNumberLabel, codeInputLayout, codeInput, resendCodeLabel, resendCodeText, phoneHelp, confirm, progress);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested check other than resend_code_text fails, with id still
        // holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
