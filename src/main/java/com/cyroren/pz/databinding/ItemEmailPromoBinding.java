/*
 * Binds an email promotion block: an inner container, a message, the email field, a
 * TextInputLayout held as errorText, a send button and a progress bar. inflate produces the tree
 * and hands its root to bind. bind resolves the six children in a fixed order before the private
 * constructor runs, so every field is non-null. Because the fields are final, a binding always
 * refers to the views of a single inflation.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_email_promo.xml.
 */
public final class ItemEmailPromoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout container;
    public final TextView message;
    public final EditText emailInput;
    public final TextInputLayout errorText;
    public final Button sendButton;
    public final ProgressBar progressBar;

    private ItemEmailPromoBinding(LinearLayout rootView, LinearLayout container, TextView message, EditText emailInput, TextInputLayout errorText, Button sendButton, ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.message = message;
        this.emailInput = emailInput;
        this.errorText = errorText;
        this.sendButton = sendButton;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemEmailPromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout parameters to the inflater without attachment. Passing attachToParent
     * true adds the root afterwards and so needs a non-null parent.
     */
    public static ItemEmailPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_email_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The nested checks stop at the first missing view and leave id on it. For example, if
     * container, message and email_input are found but error_text is absent, send_button and
     * progress_bar are never searched and error_text is reported.
     */
    public static ItemEmailPromoBinding bind(View rootView) {
        int id;
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.email_input;
                EditText emailInput = ViewBindings.findChildViewById(rootView, id);
                if (emailInput != null) {
                    id = R.id.error_text;
                    TextInputLayout errorText = ViewBindings.findChildViewById(rootView, id);
                    if (errorText != null) {
                        id = R.id.send_button;
                        Button sendButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendButton != null) {
                            id = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                            if (progressBar != null) {
                                return new ItemEmailPromoBinding((LinearLayout) rootView, container, message, emailInput, errorText, sendButton, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // The ID is turned into its package-qualified resource name only on this failure path. The
        // exception then identifies the layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
