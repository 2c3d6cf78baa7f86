/*
 * Binds the search screen layout: an inner root layout, a query EditText, a results RecyclerView,
 * clear and voice images and an action view. inflate builds the tree from R.layout.search_fragment
 * and passes it to bind, which looks up the six children one after another and throws a
 * NullPointerException for the first ID it cannot find. The outer root is kept private and reached
 * through getRoot, while rootLayout is a separate inner LinearLayout found by ID.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for search_fragment.xml.
 */
public final class SearchFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final EditText queryInput;
    public final RecyclerView recyclerView;
    public final ImageView clearButton;
    public final ImageView voiceButton;
    /**
     * Typed as plain View, so any widget placed under action_button is accepted without a type
     * check.
     */
    public final View actionButton;

    private SearchFragmentBinding(LinearLayout rootView, LinearLayout rootLayout, EditText queryInput, RecyclerView recyclerView, ImageView clearButton, ImageView voiceButton, View actionButton) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.queryInput = queryInput;
        this.recyclerView = recyclerView;
        this.clearButton = clearButton;
        this.voiceButton = voiceButton;
        this.actionButton = actionButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters to the inflater; attaching is done afterwards by
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup throws at once when it finds nothing, so no later lookup runs after a failure;
     * e.g. with query_input absent, only root_layout was searched and the message names
     * query_input.
     */
    public static SearchFragmentBinding bind(View rootView) {
        int id;
        id = R.id.root_layout;
        LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.query_input;
        EditText queryInput = ViewBindings.findChildViewById(rootView, id);
        if (queryInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clear_button;
        ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.voice_button;
        ImageView voiceButton = ViewBindings.findChildViewById(rootView, id);
        if (voiceButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.action_button;
        View actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The outer root is cast to LinearLayout last, after all six children were confirmed
        // present.
        return new SearchFragmentBinding((LinearLayout) rootView, rootLayout, queryInput, recyclerView, clearButton, voiceButton, actionButton);
    }
}
