/*
 * Binds item_promocode: a LinearLayout root with a code input and a message, both typed as
 * TextView, an action Button and a plain View named buttonPlaceholder. inflate passes the root to
 * bind, which requires all four children and throws naming the first missing id. rootView is
 * public and is the same object getRoot returns.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for item_promocode.xml.
 */
public final class ItemPromocodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as TextView, so any TextView subclass under this id matches, but callers see only
     * TextView methods.
     */
    public final TextView codeInput;
    public final TextView messageText;
    public final Button actionButton;
    /**
     * Typed only as View, so any view class under button_placeholder satisfies the lookup.
     */
    public final View buttonPlaceholder;

    private ItemPromocodeBinding(LinearLayout rootView, TextView codeInput, TextView messageText, Button actionButton, View buttonPlaceholder) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.buttonPlaceholder = buttonPlaceholder;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPromocodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent's layout params and adds the root only when attachToParent is true.
     */
    public static ItemPromocodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promocode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up code_input, message_text, action_button, button_placeholder in order. If
     * action_button is missing, the message names R.id.action_button and the placeholder is not
     * searched.
     */
    public static ItemPromocodeBinding bind(View rootView) {
        int id = R.id.code_input;
        TextView codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput != null) {
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                id = R.id.action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = R.id.button_placeholder;
                    View buttonPlaceholder = ViewBindings.findChildViewById(rootView, id);
                    if (buttonPlaceholder != null) {
                        // Reached only when all four children exist; the root must be a
                        // LinearLayout.
                        return new ItemPromocodeBinding((LinearLayout) rootView, codeInput, messageText, actionButton, buttonPlaceholder);
                    }
                }
            }
        }
        // id still holds the failing lookup's id at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
