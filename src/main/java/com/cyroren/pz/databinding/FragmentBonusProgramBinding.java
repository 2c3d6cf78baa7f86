/*
 * Provides typed references to the fragment_bonus_program layout, which has ten required children:
 * a nested LinearLayout, three buttons, a progress bar and five text views. inflate builds the
 * tree and delegates to bind, or callers bind an existing root directly. bind checks each child
 * right after its lookup and throws at the first absence, so the constructor only receives
 * non-null views. rulesButton is declared as a plain TextView despite its name, so only TextView
 * members are available on it without a cast.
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
 * Binding for fragment_bonus_program.xml.
 */
public final class FragmentBonusProgramBinding implements ViewBinding {
    /**
     * Outer root returned by getRoot; bonusesLayout is a separate LinearLayout found beneath it.
     */
    private final LinearLayout rootView;
    public final LinearLayout bonusesLayout;
    public final Button checkCardButton;
    public final Button bindCardButton;
    public final ProgressBar progress;
    public final Button callButton;
    public final TextView phone;
    public final TextView rulesButton;
    public final TextView participatingStores;
    public final TextView notParticipatingStores;
    public final TextView notParticipatingItems;

    /**
     * Private; the argument order must match the call at the end of bind, because five parameters
     * share the TextView type and a swap would still compile.
     */
    private FragmentBonusProgramBinding(LinearLayout rootView, LinearLayout bonusesLayout, Button checkCardButton, Button bindCardButton, ProgressBar progress, Button callButton, TextView phone, TextView rulesButton, TextView participatingStores, TextView notParticipatingStores, TextView notParticipatingItems) {
        this.rootView = rootView;
        this.bonusesLayout = bonusesLayout;
        this.checkCardButton = checkCardButton;
        this.bindCardButton = bindCardButton;
        this.progress = progress;
        this.callButton = callButton;
        this.phone = phone;
        this.rulesButton = rulesButton;
        this.participatingStores = participatingStores;
        this.notParticipatingStores = notParticipatingStores;
        this.notParticipatingItems = notParticipatingItems;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBonusProgramBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only if asked; parent may be null
     * only when attachToParent is false.
     */
    public static FragmentBonusProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bonus_program, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom and stop at the first miss. For example, if the first four
     * children are found but call_button is missing, the message carries call_button's resource
     * name and the remaining five ids are not searched.
     */
    public static FragmentBonusProgramBinding bind(View rootView) {
        int id;
        id = R.id.bonuses_layout;
        LinearLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
        if (bonusesLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.check_card_button;
        Button checkCardButton = ViewBindings.findChildViewById(rootView, id);
        if (checkCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.bind_card_button;
        Button bindCardButton = ViewBindings.findChildViewById(rootView, id);
        if (bindCardButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The same R.id.progress is used by the auth and check-card bindings; the lookup is
        // confined to this root, so it finds this layout's own bar.
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.call_button;
        Button callButton = ViewBindings.findChildViewById(rootView, id);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.phone;
        TextView phone = ViewBindings.findChildViewById(rootView, id);
        if (phone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.rules_button;
        TextView rulesButton = ViewBindings.findChildViewById(rootView, id);
        if (rulesButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.participating_stores;
        TextView participatingStores = ViewBindings.findChildViewById(rootView, id);
        if (participatingStores == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.not_participating_stores;
        TextView notParticipatingStores = ViewBindings.findChildViewById(rootView, id);
        if (notParticipatingStores == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.not_participating_items;
        TextView notParticipatingItems = ViewBindings.findChildViewById(rootView, id);
        if (notParticipatingItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root element of fragment_bonus_program to be a LinearLayout.
        return new FragmentBonusProgramBinding((LinearLayout) rootView, bonusesLayout, checkCardButton, bindCardButton, progress, callButton, phone, rulesButton, participatingStores, notParticipatingStores, notParticipatingItems);
    }
}
