/*
 * Holds the three text actions of an item detail screen: add to reminder, error in description and
 * feedback. inflate loads the layout and delegates to bind, which fetches each action by ID and
 * returns a binding only when all three are present.
 */
package com.cyroren.pz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyroren.pz.R;

/**
 * Binding for item_detail_buttons.xml.
 */
public final class ItemDetailButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView addToReminder;
    public final TextView errorInDescription;
    public final TextView feedback;

    private ItemDetailButtonsBinding(LinearLayout rootView, TextView addToReminder, TextView errorInDescription, TextView feedback) {
        this.rootView = rootView;
        this.addToReminder = addToReminder;
        this.errorInDescription = errorInDescription;
        this.feedback = feedback;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemDetailButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters, and attaching happens through
     * addView when attachToParent is true. parent may therefore be null only when attachToParent
     * is false.
     */
    public static ItemDetailButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup throws as soon as its view is missing. The first absent ID in the order
     * add_to_reminder, error_in_description, feedback is the one reported, and the later IDs are
     * not searched.
     */
    public static ItemDetailButtonsBinding bind(View rootView) {
        int id;
        id = R.id.add_to_reminder;
        TextView addToReminder = ViewBindings.findChildViewById(rootView, id);
        if (addToReminder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.error_in_description;
        TextView errorInDescription = ViewBindings.findChildViewById(rootView, id);
        if (errorInDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.feedback;
        TextView feedback = ViewBindings.findChildViewById(rootView, id);
        if (feedback == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the root to be a LinearLayout, so any other root type fails here even
        // after all three children were found.
        return new ItemDetailButtonsBinding((LinearLayout) rootView, addToReminder, errorInDescription, feedback);
    }
}
