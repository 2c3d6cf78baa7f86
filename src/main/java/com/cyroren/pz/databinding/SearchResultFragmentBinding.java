/*
 * Binds the search-results screen: a search EditText, the images update_speech_image and
 * update_empty_image, suggestion and result RecyclerViews, a hand_scroll image and an included
 * section bound through ItemStateSectionBinding. inflate inflates R.layout.search_result_fragment
 * and defers to bind. bind checks the seven IDs in order, throws a NullPointerException for the
 * first one it cannot find, and only then builds the nested binding and casts the root.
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
 * Binding for search_result_fragment.xml.
 */
public final class SearchResultFragmentBinding implements ViewBinding {
    /**
     * Private, so it is reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final EditText searchText;
    public final ImageView updateSpeechImage;
    public final ImageView updateEmptyImage;
    public final RecyclerView suggestionsList;
    public final RecyclerView resultsList;
    public final ImageView handScroll;
    /**
     * Holds a nested binding rather than a View, so the included section's own children are
     * reached through it.
     */
    public final ItemStateSectionBinding emptyBindingRoot;

    private SearchResultFragmentBinding(LinearLayout rootView, EditText searchText, ImageView updateSpeechImage, ImageView updateEmptyImage, RecyclerView suggestionsList, RecyclerView resultsList, ImageView handScroll, ItemStateSectionBinding emptyBindingRoot) {
        this.rootView = rootView;
        this.searchText = searchText;
        this.updateSpeechImage = updateSpeechImage;
        this.updateEmptyImage = updateEmptyImage;
        this.suggestionsList = suggestionsList;
        this.resultsList = resultsList;
        this.handScroll = handScroll;
        this.emptyBindingRoot = emptyBindingRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SearchResultFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly; the inflater itself never attaches.
     */
    public static SearchResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup throws as soon as it finds nothing, so later IDs are never searched after a
     * failure; e.g. an absent results_list leaves hand_scroll and empty_binding_root unchecked,
     * and the message names results_list.
     */
    public static SearchResultFragmentBinding bind(View rootView) {
        int id;
        id = R.id.search_text;
        EditText searchText = ViewBindings.findChildViewById(rootView, id);
        if (searchText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.update_speech_image;
        ImageView updateSpeechImage = ViewBindings.findChildViewById(rootView, id);
        if (updateSpeechImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.update_empty_image;
        ImageView updateEmptyImage = ViewBindings.findChildViewById(rootView, id);
        if (updateEmptyImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.suggestions_list;
        RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
        if (suggestionsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.results_list;
        RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
        if (resultsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.hand_scroll;
        ImageView handScroll = ViewBindings.findChildViewById(rootView, id);
        if (handScroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.empty_binding_root;
        // Fetched as a plain View because only its presence is checked here; its own children are
        // resolved in the next step by ItemStateSectionBinding.bind.
        View emptyBindingRootView = ViewBindings.findChildViewById(rootView, id);
        if (emptyBindingRootView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Nothing here catches exceptions, so any exception from binding the nested section
        // propagates out of this bind, and the outer root is cast only afterwards.
        ItemStateSectionBinding emptyBindingRoot = ItemStateSectionBinding.bind(emptyBindingRootView);
        return new SearchResultFragmentBinding((LinearLayout) rootView, searchText, updateSpeechImage, updateEmptyImage, suggestionsList, resultsList, handScroll, emptyBindingRoot);
    }
}
