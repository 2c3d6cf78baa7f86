/*
 * Holds typed references to the views of the fragment_add_card layout, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree and pass its root to bind;
 * callers can also call bind directly on a root they inflated themselves. bind resolves five
 * required children by id and throws as soon as one is missing, so a returned binding never holds
 * a null view.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_add_card.xml.
 */
public final class FragmentAddCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the LinearLayout that bind casts the
     * root to.
     */
    private final LinearLayout rootView;
    public final TextInputLayout cardNumberLayout;
    public final TextInputEditText cardNumberInput;
    public final Button activateButton;
    public final ProgressBar progressBar;
    public final Button scanButton;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private FragmentAddCardBinding(LinearLayout rootView, TextInputLayout cardNumberLayout, TextInputEditText cardNumberInput, Button activateButton, ProgressBar progressBar, Button scanButton) {
        this.rootView = rootView;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberInput = cardNumberInput;
        this.activateButton = activateButton;
        this.progressBar = progressBar;
        this.scanButton = scanButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent given, the root comes back unattached, and the caller must add it to a
     * container itself.
     */
    public static FragmentAddCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAddCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately lets the parent supply layout params
        // while attaching only on request; parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each check reuses id in the error text, so the exception names the first missing view; for
     * example, a layout lacking scan_button fails after the first four lookups succeed.
     */
    public static FragmentAddCardBinding bind(View rootView) {
        int id;
        // findChildViewById searches below rootView and returns null when no descendant carries
        // the id.
        id = R.id.card_number_layout;
        TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.card_number_input;
        TextInputEditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.activate_button;
        Button activateButton = ViewBindings.findChildViewById(rootView, id);
        if (activateButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.scan_button;
        Button scanButton = ViewBindings.findChildViewById(rootView, id);
        if (scanButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentAddCardBinding((LinearLayout) rootView, cardNumberLayout, cardNumberInput, activateButton, progressBar, scanButton);
    }
}
