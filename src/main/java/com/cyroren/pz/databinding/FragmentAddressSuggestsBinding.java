/*
 * Binds the views of the fragment_address_suggests layout to typed fields: a toolbar and its
 * title, a text field, a clear icon and a suggestions list. This binding has only bind, so the
 * caller must inflate the layout and pass in the root. bind nests its lookups, so construction
 * happens only when all five views are found; otherwise control falls through to a single throw.
 */
package com.cyroren.pz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyroren.pz.R;

/**
 * Binding for fragment_address_suggests.
 */
public final class FragmentAddressSuggestsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final EditText inputEditText;
    public final ImageView clearButton;
    public final RecyclerView suggestsRecyclerView;

    private FragmentAddressSuggestsBinding(LinearLayout rootView, Toolbar toolbar, TextView toolbarTitle, EditText inputEditText, ImageView clearButton, RecyclerView suggestsRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.inputEditText = inputEditText;
        this.clearButton = clearButton;
        this.suggestsRecyclerView = suggestsRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * id is overwritten before each lookup, so at the throw it holds the first id that came back
     * null; if toolbar and toolbar_title resolve but inputEditText does not, the message names
     * inputEditText.
     */
    public static FragmentAddressSuggestsBinding bind(View view) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(view, id);
            if (toolbarTitle != null) {
                id = R.id.inputEditText;
                EditText inputEditText = ViewBindings.findChildViewById(view, id);
                if (inputEditText != null) {
                    id = R.id.clearButton;
                    ImageView clearButton = ViewBindings.findChildViewById(view, id);
                    if (clearButton != null) {
                        id = R.id.suggestsRecyclerView;
                        RecyclerView suggestsRecyclerView = ViewBindings.findChildViewById(view, id);
                        if (suggestsRecyclerView != null) {
                            // Casting view to LinearLayout fails with ClassCastException when the
                            // root is another type.
                            return new FragmentAddressSuggestsBinding((LinearLayout) view, toolbar, toolbarTitle, inputEditText, clearButton, suggestsRecyclerView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
