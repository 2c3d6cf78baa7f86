/*
 * Binds the card-adding screen: three buttons, a link text and a progress bar under a LinearLayout
 * root. inflate produces the view tree and passes it to bind, which resolves the five children in
 * order, throws a NullPointerException naming the first one missing, and otherwise wraps them in
 * the binding.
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
 * Binding for fragment_new_card.xml.
 */
public final class FragmentNewCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * addCardButton, extraButton and newCardButton share the Button type, so only their IDs keep
     * them apart in bind and in the constructor's argument order.
     */
    public final Button addCardButton;
    public final Button extraButton;
    public final Button newCardButton;
    public final TextView linkText;
    public final ProgressBar progressBar;

    private FragmentNewCardBinding(LinearLayout rootView, Button addCardButton, Button extraButton, Button newCardButton, TextView linkText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.addCardButton = addCardButton;
        this.extraButton = extraButton;
        this.newCardButton = newCardButton;
        this.linkText = linkText;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNewCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because the root is added with addView after
     * a detached inflation.
     */
    public static FragmentNewCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Because a failed check throws at once, a layout lacking both link_text and progress_bar
     * reports link_text, the earlier lookup.
     */
    public static FragmentNewCardBinding bind(View rootView) {
        int id;
        id = R.id.add_card_button;
        Button addCardButton = ViewBindings.findChildViewById(rootView, id);
        if (addCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.extra_button;
        Button extraButton = ViewBindings.findChildViewById(rootView, id);
        if (extraButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.new_card_button;
        Button newCardButton = ViewBindings.findChildViewById(rootView, id);
        if (newCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.link_text;
        TextView linkText = ViewBindings.findChildViewById(rootView, id);
        if (linkText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // progress_bar is also used by the leave-review binding; each binding searches only its
        // own root, so the shared ID name does not clash.
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout; all five children were non-null to reach this point.
        return new FragmentNewCardBinding((LinearLayout) rootView, addCardButton, extraButton, newCardButton, linkText, progressBar);
    }
}
