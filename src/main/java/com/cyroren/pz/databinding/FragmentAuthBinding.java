/*
 * Collects the views of the fragment_auth layout: a phone field inside its input layout, a switch,
 * a checkbox, a text view, a confirm button and a progress bar. The inflate overloads build the
 * tree and pass it to bind. bind resolves the seven children in a fixed order and constructs the
 * binding only in the innermost branch, where each one is known to be non-null. The root field is
 * public and is the same FrameLayout that getRoot returns.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_auth.xml.
 */
public final class FragmentAuthBinding implements ViewBinding {
    /**
     * Final, so the root cannot be swapped after bind.
     */
    public final FrameLayout rootView;
    public final TextInputLayout phoneContainer;
    public final TextInputEditText phoneEditText;
    public final SwitchCompat switchCall;
    public final CheckBox chipPersonalData;
    public final TextView privacyTextView;
    public final Button confirm;
    public final ProgressBar progress;

    private FragmentAuthBinding(FrameLayout rootView, TextInputLayout phoneContainer, TextInputEditText phoneEditText, SwitchCompat switchCall, CheckBox chipPersonalData, TextView privacyTextView, Button confirm, ProgressBar progress) {
        this.rootView = rootView;
        this.phoneContainer = phoneContainer;
        this.phoneEditText = phoneEditText;
        this.switchCall = switchCall;
        this.chipPersonalData = chipPersonalData;
        this.privacyTextView = privacyTextView;
        this.confirm = confirm;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only for layout params; addView attaches the root only
     * when attachToParent is true, and then parent must be non-null.
     */
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id advances one step for each view found. If phone_container, phone_edit_text and
     * switch_call resolve but chip_personal_data does not, the exception reports
     * chip_personal_data and the later ids are never searched.
     */
    public static FragmentAuthBinding bind(View rootView) {
        int id = R.id.phone_container;
        TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
        if (phoneContainer != null) {
            id = R.id.phone_edit_text;
            TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
            if (phoneEditText != null) {
                id = R.id.switch_call;
                SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
                if (switchCall != null) {
                    id = R.id.chip_personal_data;
                    CheckBox chipPersonalData = ViewBindings.findChildViewById(rootView, id);
                    if (chipPersonalData != null) {
                        id = R.id.privacy_text_view;
                        TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
                        if (privacyTextView != null) {
                            id = R.id.confirm;
                            Button confirm = ViewBindings.findChildViewById(rootView, id);
                            if (confirm != null) {
                                id = R.id.progress;
                                ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
                                if (progress != null) {
                                    // Reached only when all seven lookups succeeded; the cast
                                    // requires the root to be a FrameLayout.
                                    return new FragmentAuthBinding((FrameLayout) rootView, phoneContainer, phoneEditText, switchCall, chipPersonalData, privacyTextView, confirm, progress);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each failed branch lands here with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
