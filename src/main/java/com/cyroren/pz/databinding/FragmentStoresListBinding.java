/*
 * Binds the stores list layout: a back image, a region EditText, an empty-state button and a
 * stores RecyclerView under a LinearLayout root. bind nests its lookups so each runs only after
 * the previous view is found. A single throw at the end reports whichever ID failed.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for fragment_stores_list.xml (the stores list tab: search field, back, empty-state button, list).
 */
public final class FragmentStoresListBinding implements ViewBinding {
    /**
     * Public and also returned by getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView back;
    public final EditText chooseRegion;
    public final Button emptyStateButton;
    public final RecyclerView storesList;

    private FragmentStoresListBinding(LinearLayout rootView, ImageView back, EditText chooseRegion, Button emptyStateButton, RecyclerView storesList) {
        this.rootView = rootView;
        this.back = back;
        this.chooseRegion = chooseRegion;
        this.emptyStateButton = emptyStateButton;
        this.storesList = storesList;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentStoresListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root only when attachToParent is true; parent must then be
     * non-null.
     */
    public static FragmentStoresListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stores_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so on failure it still holds the failing ID. For example,
     * with the back image present but chooseRegion absent, the message names R.id.chooseRegion and
     * the last two lookups are skipped.
     */
    public static FragmentStoresListBinding bind(View rootView) {
        int id = R.id.back;
        ImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.chooseRegion;
            EditText chooseRegion = ViewBindings.findChildViewById(rootView, id);
            if (chooseRegion != null) {
                id = R.id.emptyStateButton;
                Button emptyStateButton = ViewBindings.findChildViewById(rootView, id);
                if (emptyStateButton != null) {
                    id = R.id.storesList;
                    RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
                    if (storesList != null) {
                        return new FragmentStoresListBinding((LinearLayout) rootView, back, chooseRegion, emptyStateButton, storesList);
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
