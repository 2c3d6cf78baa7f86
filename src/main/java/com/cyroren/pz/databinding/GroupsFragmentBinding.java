/*
 * Wraps the groups_fragment layout, a LinearLayout root holding a search bar with its text input
 * and voice button, an action button and a RecyclerView. Callers can inflate through either
 * overload or call bind on an existing tree, and both paths end in bind. bind resolves the five
 * children in order and stops at the first one that is absent. Only getRoot exposes the root; the
 * child views are public final fields set once in the constructor.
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
 * Binding for groups_fragment.xml.
 */
public final class GroupsFragmentBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, unlike the child fields.
     */
    private final LinearLayout rootView;
    public final LinearLayout searchBar;
    public final EditText searchInput;
    public final ImageView voiceButton;
    public final Button actionButton;
    public final RecyclerView recyclerView;

    private GroupsFragmentBinding(LinearLayout rootView, LinearLayout searchBar, EditText searchInput, ImageView voiceButton, Button actionButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchInput = searchInput;
        this.voiceButton = voiceButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static GroupsFragmentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root comes back detached and the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static GroupsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.groups_fragment, parent, false);
        // A parent must be given when attachToParent is true, since it is used directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked right away, so the ids are tried as search_bar, search_input,
     * voice_button, action_button, recycler_view, and the exception names the first one missing.
     * For example, a tree lacking only voice_button fails on that id before action_button is
     * looked up.
     */
    public static GroupsFragmentBinding bind(View rootView) {
        int id;
        id = R.id.search_bar;
        LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.voice_button;
        ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
        if (voiceButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast needs rootView itself to be a LinearLayout; any other type throws
        // ClassCastException even after all five children were found.
        return new GroupsFragmentBinding((LinearLayout) rootView, searchBar, searchInput, voiceButton, actionButton, recyclerView);
    }
}
