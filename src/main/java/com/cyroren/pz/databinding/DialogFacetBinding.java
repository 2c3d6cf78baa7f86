/*
 * Exposes the views of a facet filter dialog for the code that configures it: the name and
 * select-all labels, a search field, the filter list, and the cancel, clear and apply buttons.
 * inflate builds dialog_facet and hands the root to bind. bind resolves the seven children in
 * field order with an early throw after each lookup, and the constructor receives them only when
 * all are present.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for dialog_facet.xml.
 */
public final class DialogFacetBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, unlike the public child fields.
     */
    private final LinearLayout rootView;
    public final TextView facetName;
    public final TextView selectAll;
    public final EditText searchInput;
    public final RecyclerView filterList;
    public final Button cancelButton;
    public final Button clearButton;
    public final Button applyButton;

    private DialogFacetBinding(LinearLayout rootView, TextView facetName, TextView selectAll, EditText searchInput, RecyclerView filterList, Button cancelButton, Button clearButton, Button applyButton) {
        this.rootView = rootView;
        this.facetName = facetName;
        this.selectAll = selectAll;
        this.searchInput = searchInput;
        this.filterList = filterList;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.applyButton = applyButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogFacetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout parameters during inflation. Attaching happens through
     * addView, which needs a non-null parent when attachToParent is true.
     */
    public static DialogFacetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_facet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order matches the field order. If two views are missing, only the earlier one is
     * reported, such as facet_name before select_all.
     */
    public static DialogFacetBinding bind(View rootView) {
        // Reassigned before each lookup so that every throw can name its own ID.
        int id;
        id = R.id.facet_name;
        TextView facetName = ViewBindings.findChildViewById(rootView, id);
        if (facetName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.select_all;
        TextView selectAll = ViewBindings.findChildViewById(rootView, id);
        if (selectAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.filter_list;
        // The list is required like the other views, so a layout without filter_list fails binding
        // even if every button is present.
        RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
        if (filterList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.cancel_button;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clear_button;
        Button clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.apply_button;
        Button applyButton = ViewBindings.findChildViewById(rootView, id);
        if (applyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only after all seven checks. The root cast comes last, so a root of the wrong
        // class fails after the lookups.
        return new DialogFacetBinding((LinearLayout) rootView, facetName, selectAll, searchInput, filterList, cancelButton, clearButton, applyButton);
    }
}
