/*
 * Holds typed views of the fragment_check_card layout: a card number text view, two buttons and a
 * progress bar. Callers can use the inflate overloads, which attach only on request and then bind,
 * or bind an existing root. bind validates each child in turn and throws on the first one missing.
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
 * Binding for fragment_check_card.xml.
 */
public final class FragmentCheckCardBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, typed as the LinearLayout that bind casts to.
     */
    private final LinearLayout rootView;
    public final TextView cardNumber;
    public final Button buy;
    public final Button addOutline;
    public final ProgressBar progress;

    private FragmentCheckCardBinding(LinearLayout rootView, TextView cardNumber, Button buy, Button addOutline, ProgressBar progress) {
        this.rootView = rootView;
        this.cardNumber = cardNumber;
        this.buy = buy;
        this.addOutline = addOutline;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is passed, so the root comes back unattached, and the caller must add it to a
     * container.
     */
    public static FragmentCheckCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCheckCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_check_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order card_number, buy, add_outline, progress; a layout missing both buy
     * and progress reports only buy, because the method throws before reaching progress.
     */
    public static FragmentCheckCardBinding bind(View rootView) {
        int id;
        id = R.id.card_number;
        TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
        if (cardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.buy;
        Button buy = ViewBindings.findChildViewById(rootView, id);
        if (buy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.add_outline;
        Button addOutline = ViewBindings.findChildViewById(rootView, id);
        if (addOutline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All four views are non-null by this point; the cast needs a LinearLayout root.
        return new FragmentCheckCardBinding((LinearLayout) rootView, cardNumber, buy, addOutline, progress);
    }
}
